package app.password.forgot;

import app.common.util.helpers.AppUtils;

import android.view.View;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

public final class SendCodeClickListener implements View.OnClickListener {

	public SendCodeClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public final ForgetPasswordFragment fragment;

	@Override
	public final void onClick(View view) {
		this.fragment.cachedText = this.fragment.binding.phoneEdit.getText().toString();
	    if (AppUtils.isPhoneNumber(this.fragment.cachedText)){
	    	fragment.countDownTimer.start();
			fragment.binding.sendCodeButton.setEnabled(false);
			PasswordPresenterImpl presenter = (PasswordPresenterImpl) this.fragment.presenter;
			String phone = this.fragment.cachedText;
			// 请求验证码，在主线程处理结果
			presenter.sendCodeDisposable = ((AuthRepositoryImpl) presenter.repository).authApi
					.sendPhoneCode(System.currentTimeMillis(), phone)
					.f(d.a.p.a_2.b).c(d.a.i.a.a_2.a())
					.d(new SendCodeSuccessConsumer(presenter),
							new SendCodeErrorConsumer(presenter),
							d.a.m.b.a_2.b, d.a.m.b.a_2.c);
		}else {
			AppUtils.showTipsRes( R.string.not_phone_number);
		}

	}
}
