/*
 * A four-character captcha view. Construction and every tap pick a new code and request a redraw,
 * so code is set before the first draw. onDraw spaces the characters evenly at 60% of the height,
 * then draws a gray line across them.
 */
package com.dorvalia.wellshop.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/** 图形验证码：画出随机的 {@link #code}，点击换一个 */
public class VerifyCode extends View implements View.OnClickListener {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String code;

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        refresh();
    }

    public void refresh() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        invalidate();
    }

    @Override
    public void onClick(View v) {
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE3ECF7);
        paint.setColor(0xFF1F3A5F);
        paint.setTextSize(getHeight() * 0.6f);
        // The width is split into length plus one steps. With width 250 and four characters, step
        // is 50 and the characters start at x 30, 80, 130 and 180.
        float step = getWidth() / (code.length() + 1f);
        for (int i = 0; i < code.length(); i++) {
            canvas.drawText(code, i, i + 1, step * (i + 0.6f), getHeight() * 0.7f, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, getHeight() * 0.3f, getWidth(), getHeight() * 0.6f, paint);
    }
}
