/*
 * Finds the login screen's views by id: the shared terms controls at the root, plus two nested
 * holders, one per login mode. Each nested holder searches only inside its own container. The
 * fields are final, so each newly inflated view needs a new binding.
 */
package app.ui.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.VerifyCode;

/** 登录页（fragment_login）的 view：账号密码登录与手机验证码登录两部分 */
public final class FragmentLoginBinding {
    public final View rootView;
    public final CheckBox officialTermsCheck;
    public final TextView userTermsText;
    public final TextView privacyPolicyText;
    public final PasswordLayout passwordLayout;
    public final CodeLayout codeLayout;

    public FragmentLoginBinding(View rootView) {
        this.rootView = rootView;
        officialTermsCheck = rootView.findViewById(R.id.official_terms_check);
        userTermsText = rootView.findViewById(R.id.user_terms_text);
        privacyPolicyText = rootView.findViewById(R.id.privacy_policy_text);
        // The container is found first and passed in. If password_layout or code_layout is absent,
        // the nested constructor calls findViewById on null and throws a NullPointerException.
        passwordLayout = new PasswordLayout(rootView.findViewById(R.id.password_layout));
        codeLayout = new CodeLayout(rootView.findViewById(R.id.code_layout));
    }

    /**
     * Views for account-and-password login; verifyCodeView holds the current captcha text in its
     * code field.
     */
    public static final class PasswordLayout {
        public final EditText accountInput;
        public final EditText passwordInput;
        public final EditText verifyCodeInput;
        public final VerifyCode verifyCodeView;
        public final CheckBox rememberCheck;
        public final TextView forgetPasswordText;
        public final Button loginButton;

        public PasswordLayout(View root) {
            accountInput = root.findViewById(R.id.account_input);
            passwordInput = root.findViewById(R.id.password_input);
            verifyCodeInput = root.findViewById(R.id.verify_code_input);
            verifyCodeView = root.findViewById(R.id.verify_code_view);
            rememberCheck = root.findViewById(R.id.remember_check);
            forgetPasswordText = root.findViewById(R.id.forget_password_text);
            // Distinct ids, password_login_button and code_login_button, keep the two login
            // buttons apart inside the same layout.
            loginButton = root.findViewById(R.id.password_login_button);
        }
    }

    /**
     * Views for phone-number login. The send button also carries the countdown text that
     * LoginFragment writes into it, and this mode has its own login button.
     */
    public static final class CodeLayout {
        public final EditText phoneInput;
        public final EditText codeInput;
        public final Button sendCodeButton;
        public final Button loginButton;

        public CodeLayout(View root) {
            phoneInput = root.findViewById(R.id.phone_input);
            codeInput = root.findViewById(R.id.code_input);
            sendCodeButton = root.findViewById(R.id.send_code_button);
            loginButton = root.findViewById(R.id.code_login_button);
        }
    }
}
