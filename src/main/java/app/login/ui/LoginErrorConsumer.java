/*
 * Error callback shared by the password login, code login and send-code requests. It reports the
 * failure and resets the login screen, so the user has to request a fresh code.
 */
package app.login.ui;

import app.ui.helper.AppUtils;
import com.dorvalia.wellshop.login.LoginFragment;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer<Throwable> {
    public final LoginPresenter presenter;

    public LoginErrorConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // With no attached view the error is dropped, so a reply that arrives after the screen is
        // gone changes nothing.
        if (presenter.view != null) {
            AppUtils.showError(throwable);
            LoginFragment fragment = (LoginFragment) presenter.view;
            fragment.countDownTimer.cancel();
            // Cancelling a CountDownTimer does not run onFinish, so it is called here to put the
            // countdown into its finished state.
            fragment.countDownTimer.onFinish();
            fragment.binding.codeLayout.loginButton.setEnabled(false);
            fragment.binding.passwordLayout.verifyCodeView.refresh();
        }
    }
}
