/*
 * Looks up the password-change views by id in one inflated fragment_update_password layout; both
 * password-change fragments build it. A missing id leaves that field null instead of failing here.
 * The fields are final, so every newly inflated view needs its own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvalia.wellshop.R;

/** 修改密码页（fragment_update_password）的 view，首次登录与弱密码两页共用 */
public final class WeakPswBinding {
    public final View rootView;
    public final ImageView backImageView;
    public final EditText oldPasswordEdit;
    public final EditText newPasswordEdit;
    public final EditText confirmPasswordEdit;
    public final Button submitButton;

    public WeakPswBinding(View rootView) {
        this.rootView = rootView;
        backImageView = rootView.findViewById(R.id.back_image_view);
        oldPasswordEdit = rootView.findViewById(R.id.old_password_edit);
        newPasswordEdit = rootView.findViewById(R.id.new_password_edit);
        confirmPasswordEdit = rootView.findViewById(R.id.confirm_password_edit);
        submitButton = rootView.findViewById(R.id.submit_button);
    }
}
