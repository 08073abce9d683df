/*
 * JavaScript bridge that runs the fragment's script in the web view and later swaps the loading
 * animation for the page. Calls arrive off the UI thread, so the reload goes through
 * runOnUiThread, and the delay is an empty Observable whose completion runs ShowContentAction on
 * the main thread.
 */
package app.master.ui;

import android.webkit.JavascriptInterface;

import com.dorvalia.wellshop.master.MasterFragment;
import com.dorvalia.wellshop.master.MasterWebView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class DebouncedMessageBridge {
    public final MasterWebView webView;

    public DebouncedMessageBridge(MasterWebView webView) {
        this.webView = webView;
    }

    // reloads the page and shows its content 800 ms later
    @JavascriptInterface
    public void postMessage(String message) {
        // The message text is never read; every call triggers the same steps, and nothing happens
        // when javascriptCallback is null.
        MasterHost host = webView.javascriptCallback;
        if (host != null) {
            MasterFragment fragment = (MasterFragment) host;
            fragment.requireActivity().runOnUiThread(new ReloadPageRunnable(fragment));
            // Observable.empty emits no items, so only the completion action does real work. If
            // the stream fails instead, MasterErrorConsumer drops the error and the content is not
            // shown. The disposable is stored in fragment.pendingTask.
            fragment.pendingTask =
                    Observable.empty().delay(800L, TimeUnit.MILLISECONDS, Schedulers.computation(), false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    IgnoreLoadResultConsumer.INSTANCE,
                                    MasterErrorConsumer.INSTANCE,
                                    new ShowContentAction(fragment),
                                    Functions.emptyConsumer());
        }
    }
}
