package app.master.ui;

import android.os.SystemClock;

import com.dorvalia.wellshop.master.MasterFragment;

import app.ui.helper.AppUtils;

/**
 * Implementation of the {@link c.a.b_2} handler for the
 * {@link MasterFragment}.
 */
public class MasterBackPressedCallback extends c.a.b_2 {
    public final MasterFragment fragment;

    public MasterBackPressedCallback(MasterFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.binding.webView.canGoBack() && fragment.binding.webView.getUrl().contains("?")) {
            fragment.binding.webView.goBack();
        } else {
            // exit only when back is pressed twice within two seconds
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - fragment.lastBackPressTime < 2000L) {
                fragment.requireActivity().finish();
            } else {
                AppUtils.showToast("再按一次退出");
                fragment.lastBackPressTime = elapsedRealtime;
            }
        }
    }
}
