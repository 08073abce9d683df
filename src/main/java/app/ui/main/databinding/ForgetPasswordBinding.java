/*
 * Plain holder for the forgot-password screen's views. It looks nothing up, so the caller must
 * pass every view already found, and each one is stored as given with no null check.
 */
package app.ui.main.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ForgetPasswordBinding {
    public final LinearLayout rootView;
    public final EditText confirmPsdEditText;
    public final ImageView goBackImageView;
    public final EditText phoneNumberEditText;
    public final EditText psdEditText;
    public final TextView sendVerifyCodeTextView;
    public final TextView sureTextView;
    public final TextView titleTextView;
    public final EditText verifyCodeEditText;

    /**
     * Parameters follow the alphabetical order of the field names, not screen order. Several share
     * a type (four EditText, three TextView), so swapped arguments still compile and only show up
     * as wrong views at run time.
     */
    public ForgetPasswordBinding(LinearLayout rootView, EditText confirmPsdEditText, ImageView goBackImageView,
                                 EditText phoneNumberEditText, EditText psdEditText, TextView sendVerifyCodeTextView,
                                 TextView sureTextView, TextView titleTextView, EditText verifyCodeEditText) {
        this.rootView = rootView;
        this.confirmPsdEditText = confirmPsdEditText;
        this.goBackImageView = goBackImageView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.psdEditText = psdEditText;
        this.sendVerifyCodeTextView = sendVerifyCodeTextView;
        this.sureTextView = sureTextView;
        this.titleTextView = titleTextView;
        this.verifyCodeEditText = verifyCodeEditText;
    }
}
