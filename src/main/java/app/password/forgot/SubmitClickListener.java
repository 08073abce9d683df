/*
 * Click handler for the reset button. It checks that a code was entered and that both password
 * fields hold at least 10 characters and match. It then logs in with the phone number and code,
 * and through flatMap uses the returned token to change the password. Both requests run on an IO
 * thread, and the result or error reaches ResetSuccessConsumer or SendCodeErrorConsumer on the
 * main thread.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;
import com.dorvalia.wellshop.pojo.LoginResponse;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

public final class SubmitClickListener implements View.OnClickListener {

	public SubmitClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public final ForgetPasswordFragment fragment;

	@Override
	public final void onClick(View view) {
		String verifyCode = this.fragment.binding.verifyCodeEditText.getText().toString();
		String newPassword;
		// The checks run in order (empty code, then length, then equality), and each failure shows
		// its own toast and sends nothing.
		if (verifyCode.length() == 0) {
			AppUtils.showToast(R.string.verify_code_empty_tips);
		}else {
			newPassword = this.fragment.binding.psdEditText.getText().toString();
			String reNewPassword = this.fragment.binding.confirmPsdEditText.getText().toString();
			// length counts UTF-16 chars, so a 9-character password is rejected even when both
			// fields match.
			if (newPassword.length() < 10 ||
					reNewPassword.length() < 10){
				AppUtils.showToast("密码长度至少为10位");
				return;
			}
			if (newPassword.equals(reNewPassword)){
				PasswordPresenterImpl presenter = (PasswordPresenterImpl) this.fragment.presenter;
				AuthRepositoryImpl repository = (AuthRepositoryImpl) presenter.repository;
				// The phone number comes from the fragment field set by SendCodeClickListener, not
				// from the current text box, so an edit made after sending the code is not picked
				// up.
				Observable<LoginResponse> loginObservable = repository.authApi.verifyPhoneCodeLogin(this.fragment.phoneNumber, verifyCode);
				ResetPasswordFunction resetFunction = new ResetPasswordFunction(repository, newPassword);
				// 登录成功后用返回的 token 修改密码（flatMap）
				Observable<UpdatePswResponse> resetObservable = loginObservable.flatMap(resetFunction);
				// Neither request is sent until this subscribe call; the disposable is kept on the
				// presenter as resetDisposable.
				presenter.resetDisposable = resetObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ResetSuccessConsumer(presenter), new SendCodeErrorConsumer(presenter),
								Functions.EMPTY_ACTION, Functions.emptyConsumer());
			}else {
				AppUtils.showToast(R.string.psw_different_tips);
			}

		}
	}
}
