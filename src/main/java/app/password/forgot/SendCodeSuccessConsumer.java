/*
 * Handles the send-code response on the main thread. The server replies with a plain string, and
 * only the exact text "true" counts as success and shows a confirmation toast.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

import io.reactivex.functions.Consumer;

public final class SendCodeSuccessConsumer implements Consumer<String> {
    public SendCodeSuccessConsumer(PasswordPresenterImpl presenter){
        this.presenter = presenter;
    }

    public final PasswordPresenterImpl presenter;

    @Override
    public final void accept(String result) {
        if (this.presenter.view != null) {
               // The comparison is case-sensitive, so any other string, such as "false" or "TRUE",
               // takes the failure branch.
               boolean success = result.equals("true");
               ForgetPasswordFragment fragment = (ForgetPasswordFragment) this.presenter.view;
                if (success){
                    AppUtils.showToast(R.string.send_verify_code_success);
                }else {
                    // cancel alone stops the ticks without running onFinish, so onFinish is called
                    // by hand to reset the timer's UI at once.
                    fragment.countDownTimer.cancel();
                    fragment.countDownTimer.onFinish();
                }

        }

    }
}
