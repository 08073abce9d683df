/*
 * Click handler for account-and-password login. It requires the terms box, all three fields
 * filled, and a typed picture code that matches verifyCodeView's code ignoring case. Only then
 * does it post the account and encrypted password to the login endpoint, and the result comes back
 * through the same consumers as phone-code login. Terms and code failures end in one shared toast,
 * while incomplete input returns early with its own message.
 */
package app.login.ui;

import android.view.View;

import app.ui.helper.AppUtils;
import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class LoginWithPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginWithPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String errorInfo;
        if (!fragment.binding.officialTermsCheck.isChecked()) {
            errorInfo = "请阅读并同意用户使用协议与隐私政策";
        } else {
            // The values are copied onto the fragment first because LoginResponseConsumer reads
            // account and password from there after the reply.
            fragment.account = fragment.binding.passwordLayout.accountInput.getText().toString();
            fragment.password = fragment.binding.passwordLayout.passwordInput.getText().toString();
            fragment.verifyCode = fragment.binding.passwordLayout.verifyCodeInput.getText().toString();
            if (fragment.account.isEmpty() || fragment.password.isEmpty() || fragment.verifyCode.isEmpty()) {
                AppUtils.showToast(R.string.input_not_full_tips);
                return;
            }
            // For example, a shown code "aB3x" with typed "AB3X" passes; the picture code is
            // checked only here and is never put in the request map.
            if (fragment.binding.passwordLayout.verifyCodeView.code.equalsIgnoreCase(fragment.verifyCode)) {
                LoginPresenter pre = (LoginPresenter) fragment.presenter;
                HashMap<String, String> map = new HashMap<>();
                map.put("account", fragment.account);
                // Only the password goes through AppUtils.encryptParam; the account is sent as
                // typed.
                map.put("password", AppUtils.encryptParam(fragment.password));
                pre.loginSubscription =
                        pre.repository.api.login(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new LoginResponseConsumer(pre),
                                        new LoginErrorConsumer(pre),
                                        Functions.EMPTY_ACTION,
                                        Functions.emptyConsumer());
                // Returning here keeps the error toast below from showing after a request has
                // started.
                return;
            } else {
                errorInfo = "验证码有误";
            }
        }
        // errorInfo is always set on every path that reaches here: either the terms message or
        // "verification code is wrong".
        AppUtils.showToast(errorInfo);
    }
}
