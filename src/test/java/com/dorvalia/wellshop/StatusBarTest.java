/*
 * Checks the status bar colour and icon shade that screens set, and the top padding that keeps
 * content below the bar. The two static helpers read these back from the window: the colour from
 * the background of the view tagged fragment_status_bar, and the shade from the light-status-bar
 * flag. MasterTest reuses the colour helper.
 */
package com.dorvalia.wellshop;

import static com.dorvalia.wellshop.TestSupport.current;
import static com.dorvalia.wellshop.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bar.BarHelper;
import app.bar.operator.BaseBarOperator;
import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {

    static int statusBarColor(Activity activity) {
        View bar = activity.getWindow().getDecorView().findViewWithTag("fragment_status_bar");
        // Expects the tagged view to exist with a plain ColorDrawable background; otherwise this
        // throws instead of returning a colour.
        return ((ColorDrawable) bar.getBackground()).getColor();
    }

    static boolean darkIcons(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void forgotScreenHasWhiteStatusBarWithDarkIcons() {
        MainActivity activity = launch();
        ((LoginFragment) current(activity)).binding.passwordLayout.forgetPasswordText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, statusBarColor(activity));
        assertTrue(darkIcons(activity));
        // a later screen's colour replaces it, light icons on gray
        AppUtils.setFragmentBarColor(current(activity), Color.GRAY, false);
        assertEquals(Color.GRAY, statusBarColor(activity));
        assertEquals(false, darkIcons(activity));
    }

    @Test
    public void fitWindowKeepsContentBelowStatusBar() {
        Fragment fragment = current(launch());
        BaseBarOperator operator = (BaseBarOperator) BarHelper.forFragment(fragment);
        // Applying with the default config leaves the top padding at 0. Setting fitWindow and
        // applying again adds exactly the status bar height.
        operator.apply();
        assertEquals(0, fragment.requireView().getPaddingTop());
        operator.config.fitWindow = true;
        operator.apply();
        assertEquals(AppUtils.getStatusBarHeight(), fragment.requireView().getPaddingTop());
        // Keeps the previous check meaningful: with a height of 0 it would pass without any
        // padding being added.
        assertTrue(AppUtils.getStatusBarHeight() > 0);
    }
}
