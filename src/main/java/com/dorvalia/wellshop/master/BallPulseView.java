/*
 * Draws three balls in a centered row, each scaled about its own center by its entry in scales.
 * setIndicatorColor repaints them in a new color.
 */
package com.dorvalia.wellshop.master;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** 加载动画：一排三个小球，第 i 个按 scales[i] 缩放 */
public class BallPulseView extends View {

    public final float[] scales = {1f, 1f, 1f};
    public ArrayList<ValueAnimator> animators;
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public final int defaultColor = 0xFF3F7FE0;
    public int indicatorColor = defaultColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(indicatorColor);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with width 120 and height 40: spacing is 10 and radius is min(100/6, 20) ≈ 16.7.
        // Centers fall at about 16.7, 60 and 103.3, so at scale 1 the outer balls touch the side
        // edges.
        float spacing = getWidth() / 12f;
        float radius = Math.min((getWidth() - spacing * 2) / 6, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            // save and restore keep each ball's translate and scale from carrying over into the
            // next ball.
            canvas.save();
            canvas.translate(getWidth() / 2f + (radius * 2 + spacing) * (i - 1), getHeight() / 2f);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
