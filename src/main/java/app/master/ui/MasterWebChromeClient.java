package app.master.ui;

import android.content.Intent;
import android.net.Uri;

import c.k.b.n;

import com.dorvalia.wellshop.master.MasterFragment;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MasterWebChromeClient extends WebChromeClient {

    public FragmentHost host;

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (host != null) {
            MasterFragment fragment = (MasterFragment) host;
            if (progress == 100) {
                fragment.binding.progressBar.setVisibility(8);
            } else {
                fragment.binding.progressBar.setVisibility(0);
                fragment.binding.progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (host != null) {
            MasterFragment fragment = (MasterFragment) host;
            fragment.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            // start the file chooser for result through the fragment's host
            n hostCallback = fragment.t_2;
            if (hostCallback == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            hostCallback.k(fragment, intent, 101, null);
        }

        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    public interface FragmentHost {
    }
}
