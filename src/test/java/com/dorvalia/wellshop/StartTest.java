/*
 * Launches the app, checks that the login screen comes first, prints every text or hint in the
 * window and saves a picture of it rendered at 1080 by 1920.
 */
package com.dorvalia.wellshop;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvalia.wellshop.login.LoginFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity shows the login screen (also the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        MainActivity activity = TestSupport.launch();
        assertTrue(TestSupport.current(activity) instanceof LoginFragment);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Login screen shows:" + texts);
        assertTrue(texts.toString().contains("忘记密码"));

        // Measures and lays out at a fixed size so the picture does not depend on the sandbox
        // display; the bitmap is made to match.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory of the test run, and
        // FileOutputStream throws if the target folder does not exist.
        File file = new File("target/login-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and adds each TextView's text in brackets, or its hint when
     * the text is empty. Input fields and buttons are TextViews too, so they are included.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.append(" [").append(text.getText().length() > 0 ? text.getText() : text.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
