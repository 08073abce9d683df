/*
 * The view layer of the login screen. onCreateView inflates the layout, creates a LoginPresenter
 * pointing back at this fragment, wires each button to a listener that holds the fragment, and
 * restores remembered input. onDestroyView undoes the view-bound parts in turn: it stops the
 * countdown, unlinks the presenter, cancels its pending login and send-code subscriptions, then
 * drops the binding.
 */
package com.dorvalia.wellshop.login;

import app.login.ui.ForgetPasswordClickListener;
import app.login.ui.LoginPresenter;
import app.login.ui.LoginPresenterContract;
import app.login.ui.LoginViewContract;
import app.login.ui.LoginWithCodeClickListener;
import app.login.ui.LoginWithPasswordClickListener;
import app.login.ui.PrivacyPolicyClickListener;
import app.login.ui.SendCodeClickListener;
import app.login.ui.UserTermsClickListener;
import app.ui.helper.AppUtils;
import app.ui.main.BaseFragment;
import app.ui.main.databinding.FragmentLoginBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvalia.wellshop.R;

/** 登录页：账号密码（图形验证码）登录或手机验证码登录 */
public class LoginFragment extends BaseFragment implements LoginViewContract {

    public FragmentLoginBinding binding;
    public LoginPresenterContract presenter;
    public String account;
    public String password;
    public String verifyCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentLoginBinding(inflater.inflate(R.layout.fragment_login, container, false));
        // A new presenter is made for every view. onDestroyView casts presenter back to
        // LoginPresenter, so it must stay that type.
        LoginPresenter loginPresenter = new LoginPresenter();
        loginPresenter.view = this;
        presenter = loginPresenter;
        binding.passwordLayout.loginButton.setOnClickListener(new LoginWithPasswordClickListener(this));
        binding.passwordLayout.forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));
        binding.codeLayout.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        binding.codeLayout.loginButton.setOnClickListener(new LoginWithCodeClickListener(this));
        binding.userTermsText.setOnClickListener(new UserTermsClickListener(this));
        binding.privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        // 记住的账号密码与协议勾选
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Account and password are refilled only when isRemember is true, with a missing key
        // giving empty text. The terms box is restored separately from its own key.
        if (preferences.getBoolean("isRemember", false)) {
            binding.passwordLayout.accountInput.setText(preferences.getString("username", ""));
            binding.passwordLayout.passwordInput.setText(preferences.getString("password", ""));
            binding.passwordLayout.rememberCheck.setChecked(true);
        }
        binding.officialTermsCheck.setChecked(preferences.getBoolean("officialTerms", false));
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops pending ticks, which read binding, from running after binding is
        // set to null below.
        countDownTimer.cancel();
        LoginPresenter loginPresenter = (LoginPresenter) presenter;
        // This clears the back-link set in onCreateView, so the presenter no longer holds the
        // destroyed fragment.
        loginPresenter.view = null;
        AppUtils.cancelAll(loginPresenter.loginSubscription, loginPresenter.sendCodeSubscription);
        binding = null;
    }

    /**
     * Sixty seconds in one-second ticks. The send button is expected to be disabled while it runs,
     * and onFinish re-enables it. Each tick shows the whole seconds left by integer division; for
     * example, 45300 ms shows 45.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.codeLayout.sendCodeButton.setText(requireContext().getString(R.string.counting_time_tips, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            binding.codeLayout.sendCodeButton.setText(R.string.send_verify_code_text);
            binding.codeLayout.sendCodeButton.setEnabled(true);
        }
    };
}
