/*
 * Back handler for the master screen. It steps back in web history when it can; otherwise it asks
 * for a second press within two seconds before finishing the activity.
 */
package app.master.ui;

import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;

import com.dorvalia.wellshop.master.MasterFragment;

import app.ui.helper.AppUtils;

/**
 * Implementation of the {@link OnBackPressedCallback} handler for the
 * {@link MasterFragment}.
 */
public class MasterBackPressedCallback extends OnBackPressedCallback {
    public final MasterFragment fragment;

    public MasterBackPressedCallback(MasterFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Only pages whose URL contains "?" go back in history; any other page goes to the exit
        // check even when history exists.
        if (fragment.binding.webView.canGoBack() && fragment.binding.webView.getUrl().contains("?")) {
            fragment.binding.webView.goBack();
        } else {
            // exit only when back is pressed twice within two seconds
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // For example, a first press at 10000 ms stores 10000, and a press at 11500 gives
            // 1500, which is under 2000, so the activity finishes; a gap of 2000 or more shows the
            // "press again to exit" toast again.
            if (elapsedRealtime - fragment.lastBackPressTime < 2000L) {
                fragment.requireActivity().finish();
            } else {
                AppUtils.showToast("再按一次退出");
                fragment.lastBackPressTime = elapsedRealtime;
            }
        }
    }
}
