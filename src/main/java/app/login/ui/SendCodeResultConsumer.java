/*
 * Handles the plain-string reply of the send-code request. Exactly "true" counts as success: it
 * shows a confirmation and enables the login button. Any other string shows a toast saying the
 * phone code failed to send.
 */
package app.login.ui;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

import app.ui.helper.AppUtils;

import io.reactivex.functions.Consumer;

public final class SendCodeResultConsumer implements Consumer<String> {
    public final LoginPresenter presenter;

    public SendCodeResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String result) {
        if (presenter.view != null) {
            // The comparison is case-sensitive, so "True" counts as a failure.
            boolean success = result.equals("true");
            LoginFragment fragment = (LoginFragment) presenter.view;
            if (success) {
                AppUtils.showToast(R.string.send_verify_code_success);
                fragment.binding.codeLayout.loginButton.setEnabled(true);
            } else {
                AppUtils.showToast("手机验证码发送失败");
            }
        }
    }
}
