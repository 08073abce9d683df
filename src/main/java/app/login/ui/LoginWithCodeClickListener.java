/*
 * Click handler for phone-code login. It checks that the terms box is ticked and that a code was
 * typed, then sends the phone number and code to the server. The request runs on the IO scheduler
 * and replies on the main thread, where LoginResponseConsumer or LoginErrorConsumer update the
 * screen.
 */
package app.login.ui;

import android.view.View;

import app.ui.helper.AppUtils;
import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class LoginWithCodeClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginWithCodeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.binding.officialTermsCheck.isChecked()) {
            // The toast asks the user to read and accept the user agreement and privacy policy.
            AppUtils.showToast("请阅读并同意用户使用协议与隐私政策");
            return;
        }
        String code = fragment.binding.codeLayout.codeInput.getText().toString();
        // Only an empty code is rejected here; the phone number is sent exactly as typed.
        if (code.length() == 0) {
            AppUtils.showToast(R.string.verify_code_empty_tips);
        } else {
            String account = fragment.binding.codeLayout.phoneInput.getText().toString();
            // The account is stored on the fragment because LoginResponseConsumer reads
            // fragment.account after the reply.
            fragment.account = account;
            LoginPresenter pre = (LoginPresenter) fragment.presenter;
            pre.loginSubscription =
                    pre.repository.api.verifyPhoneCodeLogin(account, code)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new LoginResponseConsumer(pre),
                                    new LoginErrorConsumer(pre),
                                    Functions.EMPTY_ACTION,
                                    Functions.emptyConsumer());
        }
    }
}
