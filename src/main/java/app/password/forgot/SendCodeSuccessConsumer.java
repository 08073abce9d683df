package app.password.forgot;

import app.common.util.helpers.AppUtils;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

public final class SendCodeSuccessConsumer implements d.a.l.b_2 {
    public SendCodeSuccessConsumer(PasswordPresenterImpl presenter){
        this.presenter = presenter;
    }

    public final PasswordPresenterImpl presenter;

    @Override
    public final void a(Object t) {
        String isSuccess = (String) t;
        if (this.presenter.view != null) {
               boolean isOk = isSuccess.equals("true");
               ForgetPasswordFragment fragment = (ForgetPasswordFragment) this.presenter.view;
                if (isOk){
                    AppUtils.showTipsRes(R.string.send_verify_code_success);
                }else {
                    fragment.countDownTimer.cancel();
                    fragment.countDownTimer.onFinish();
                }

        }

    }
}
