/*
 * Animator listener that writes each animated value into one slot of BallPulseView.scales, chosen
 * by index, and requests a redraw; each ball has its own listener.
 */
package app.master.ui;

import android.animation.ValueAnimator;

import com.dorvalia.wellshop.master.BallPulseView;

public class BallPulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseView view;
    public final int index;

    public BallPulseUpdateListener(BallPulseView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.scales[index] = (float) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
