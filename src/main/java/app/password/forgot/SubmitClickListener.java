package app.password.forgot;

import app.common.util.helpers.AppUtils;

import android.view.View;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

public final class SubmitClickListener implements View.OnClickListener {

	public SubmitClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public final ForgetPasswordFragment fragment;

	@Override
	public final void onClick(View view) {
		String verifyCode = this.fragment.binding.verifyCodeEdit.getText().toString();
		String newPassword;
		if (verifyCode.length() == 0) {
			AppUtils.showTipsRes(R.string.verify_code_empty_tips);
		}else {
			newPassword = this.fragment.binding.newPasswordEdit.getText().toString();
			String reNewPassword = this.fragment.binding.confirmPasswordEdit.getText().toString();
			if (newPassword.length() < 10 ||
					reNewPassword.length() < 10){
				AppUtils.showTips("密码长度至少为10位");
				return;
			}
			if (newPassword.equals(reNewPassword)){
				PasswordPresenterImpl presenter = (PasswordPresenterImpl) this.fragment.presenter;
				AuthRepositoryImpl repository = (AuthRepositoryImpl) presenter.repository;
				d.a.d_2 loginObservable = repository.authApi.verifyPhoneCodeLogin(verifyCode, newPassword);
				ResetPasswordFunction resetFunction = new ResetPasswordFunction(repository, verifyCode);
				// 登录成功后用返回的 token 修改密码（flatMap）
				int bufferSize = d.a.b_2.a;
				d.a.m.b.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
				d.a.m.b.b_2.a(bufferSize, "bufferSize");
				d.a.d_2 resetObservable;
				if (loginObservable instanceof d.a.m.c.b_2) {
					Object value = ((d.a.m.c.b_2) loginObservable).call();
					resetObservable = value == null ? d.a.m.e.b.c_2.b : new d.a.m.e.b.i<>(value, resetFunction);
				} else {
					resetObservable = new d.a.m.e.b.d_2<>(loginObservable, resetFunction, false, Integer.MAX_VALUE, bufferSize);
				}
				presenter.resetDisposable = resetObservable.f(d.a.p.a_2.b).c(d.a.i.a.a_2.a())
						.d(new ResetSuccessConsumer(presenter), new SendCodeErrorConsumer(presenter),
								d.a.m.b.a_2.b, d.a.m.b.a_2.c);
			}else {
				AppUtils.showTipsRes(R.string.psw_different_tips);
			}

		}
	}
}
