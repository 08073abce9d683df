/*
 * Runnable that loads the fragment's callFlutterScript string into the web view;
 * DebouncedMessageBridge posts it to the UI thread.
 */
package app.master.ui;

import com.dorvalia.wellshop.master.MasterFragment;

public final class ReloadPageRunnable implements Runnable {
    public final MasterFragment fragment;

    public ReloadPageRunnable(MasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.webView.loadUrl(fragment.callFlutterScript);
    }
}
