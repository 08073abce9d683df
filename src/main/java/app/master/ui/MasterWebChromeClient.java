/*
 * Chrome client for the master web view that shows load progress in the fragment's progress bar
 * and sends page file-upload requests to a system picker. Both callbacks act only when host is
 * set, and they cast it to MasterFragment.
 */
package app.master.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
            // At 100 the bar is hidden; any lower value shows it with that progress, so 40 shows a
            // bar at 40.
            if (progress == 100) {
                fragment.binding.progressBar.setVisibility(View.GONE);
            } else {
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setProgress(progress);
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (host != null) {
            MasterFragment fragment = (MasterFragment) host;
            // The callback is stored on the fragment, which has to answer it with the picked files
            // when the result comes back.
            fragment.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            // start the file chooser for result through the fragment's host
            fragment.startActivityForResult(intent, 101);
        }

        // It returns true even when host is null, which tells the web view the request is handled,
        // so no default chooser opens.
        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    public interface FragmentHost {
    }
}
