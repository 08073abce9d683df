/*
 * Click handler for the send-code button. It stores the phone number on the fragment, checks it,
 * starts the countdown and disables the button. It then requests a code on an IO thread and
 * delivers the string result or the error to consumers on the main thread, keeping the
 * subscription as the presenter's sendCodeDisposable.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;

public final class SendCodeClickListener implements View.OnClickListener {

	public SendCodeClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public final ForgetPasswordFragment fragment;

	@Override
	public final void onClick(View view) {
		// The number is stored on the fragment because SubmitClickListener later sends this same
		// value along with the code.
		this.fragment.phoneNumber = this.fragment.binding.phoneNumberEditText.getText().toString();
	    if (AppUtils.isPhoneNumber(this.fragment.phoneNumber)){
	    	// The timer starts and the button is disabled before the request, so repeated taps
	    	// cannot resend; SendCodeSuccessConsumer cancels and finishes the timer if the server
	    	// does not answer "true".
	    	fragment.countDownTimer.start();
			fragment.binding.sendVerifyCodeTextView.setEnabled(false);
			// The casts to the Impl classes are needed to reach the fields; any other presenter or
			// repository implementation would throw ClassCastException here.
			PasswordPresenterImpl presenter = (PasswordPresenterImpl) this.fragment.presenter;
			// 请求验证码，在主线程处理结果
			presenter.sendCodeDisposable = ((AuthRepositoryImpl) presenter.repository).authApi
					.sendPhoneCode(System.currentTimeMillis(), this.fragment.phoneNumber)
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SendCodeSuccessConsumer(presenter),
							new SendCodeErrorConsumer(presenter),
							Functions.EMPTY_ACTION, Functions.emptyConsumer());
		}else {
			// An invalid number leaves the timer and the button untouched.
			AppUtils.showToast(R.string.not_phone_number);
		}

	}
}
