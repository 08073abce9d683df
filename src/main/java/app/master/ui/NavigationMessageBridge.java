/*
 * JavaScript bridge whose postMessage, whatever its text, navigates the master fragment up one
 * step, and does nothing when the web view has no javascriptCallback.
 */
package app.master.ui;

import android.webkit.JavascriptInterface;

import com.dorvalia.wellshop.master.MasterFragment;
import com.dorvalia.wellshop.master.MasterWebView;

/**
 * Messages posted to the {@code NavigationMessageBridge} are not debounced.
 */
public class NavigationMessageBridge {
    public final MasterWebView webView;

    public NavigationMessageBridge(MasterWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        MasterHost host = webView.javascriptCallback;
        if (host != null) {
            MasterFragment fragment = (MasterFragment) host;
            fragment.navController.navigateUp();
        }
    }
}
