/*
 * Click handler that requests an SMS verification code for the typed phone number. A number that
 * fails AppUtils.isPhoneNumber stops with a toast. Otherwise the countdown starts and the send
 * button is disabled before the request goes out, and SendCodeResultConsumer or LoginErrorConsumer
 * handle the reply on the main thread.
 */
package app.login.ui;

import android.view.View;

import app.ui.helper.AppUtils;
import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class SendCodeClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public SendCodeClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = fragment.binding.codeLayout.phoneInput.getText().toString();
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            AppUtils.showToast(R.string.not_phone_number);
            return;
        }
        // The countdown starts before any reply arrives; on failure, LoginErrorConsumer cancels it
        // and runs its onFinish.
        fragment.countDownTimer.start();
        fragment.binding.codeLayout.sendCodeButton.setEnabled(false);
        LoginPresenter pre = (LoginPresenter) fragment.presenter;
        // The current time in milliseconds is passed as the first argument, ahead of the phone
        // number.
        pre.sendCodeSubscription =
                pre.repository.api.sendPhoneCode(System.currentTimeMillis(), phoneNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new SendCodeResultConsumer(pre),
                                new LoginErrorConsumer(pre),
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer());
    }
}
