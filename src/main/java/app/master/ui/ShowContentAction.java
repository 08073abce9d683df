/*
 * Completion action that ends the loading animation and reveals the web page. It stops each
 * running ball animator, resets the indicator color, hides the loading view, sets a gray bar color
 * and shows the web view.
 */
package app.master.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import app.ui.helper.AppUtils;
import com.dorvalia.wellshop.master.BallPulseView;
import com.dorvalia.wellshop.master.MasterFragment;

import java.util.ArrayList;

import io.reactivex.functions.Action;

public final class ShowContentAction implements Action {
    public final MasterFragment fragment;

    public ShowContentAction(MasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // stop the loading animation
        BallPulseView loadingView = fragment.binding.ballPulseView;
        ArrayList<ValueAnimator> animators = loadingView.animators;
        // A null list and null entries are skipped, so the action also runs before any animators
        // exist.
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end() so the jump to the final value does not
                    // write into scales or post another redraw.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
        loadingView.setIndicatorColor(loadingView.defaultColor);
        fragment.binding.ballPulseView.setVisibility(View.GONE);

        AppUtils.setFragmentBarColor(fragment, Color.GRAY, false);
        fragment.binding.webView.setVisibility(View.VISIBLE);
    }
}
