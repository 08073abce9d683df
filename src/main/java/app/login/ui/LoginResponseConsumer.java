/*
 * Success callback for both login requests, which reads the server reply and picks the next
 * screen. A non-zero code shows the server's message and refreshes the picture code. A zero code
 * with the weak-password flag opens a dialog that cannot be dismissed and leads to the
 * weak-password update screen. Otherwise a missing last-change date sends the user to the
 * update-password screen, while a present date saves login preferences and opens the main screen.
 * Every branch reads its account and controls from the LoginFragment attached to the presenter.
 */
package app.login.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ui.helper.AppUtils;
import androidx.fragment.app.FragmentActivity;
import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;
import com.dorvalia.wellshop.pojo.LoginResponse;

import io.reactivex.functions.Consumer;

public final class LoginResponseConsumer implements Consumer<LoginResponse> {
    public final LoginPresenter presenter;

    public LoginResponseConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(LoginResponse response) {
        if (presenter.view != null) {
            // Zero means the login succeeded; any other code falls to the last branch.
            if (response.getCode() == 0) {
                if (response.isWeakPassword()) {
                    LoginFragment fragment = (LoginFragment) presenter.view;
                    String username = fragment.account;
                    Bundle bundle = AppUtils.toLoginBundle(response);
                    // The bundle carries the login data plus the typed account under "username"
                    // for the weak-password update screen.
                    bundle.putString("username", username);
                    // Because the dialog cannot be cancelled, it can only be left through its one
                    // button, which navigates with this bundle; the title reads "Security notice".
                    new AlertDialog.Builder(fragment.requireActivity())
                            .setCancelable(false)
                            .setTitle("安全提示")
                            .setMessage(R.string.weak_psw_tips)
                            .setPositiveButton(R.string.goto_update_weak_psw, new WeakPasswordDialogListener(fragment, bundle))
                            .create()
                            .show();
                } else {
                    String passwordLastModifiedDate = response.getPasswordLastModifiedDate();
                    LoginFragment fragment = (LoginFragment) presenter.view;
                    if (passwordLastModifiedDate == null) {
                        // password has never been changed
                        Bundle bundle = AppUtils.toLoginBundle(response);
                        fragment.navController.navigate(R.id.action_loginFragment_to_updatePasswordFragment, bundle);
                    } else {
                        // remember account login credentials, not phone logins
                        if (!AppUtils.isPhoneNumber(fragment.account)) {
                            FragmentActivity activity = fragment.requireActivity();
                            String username = fragment.account;
                            String password = fragment.password;
                            boolean remember = fragment.binding.passwordLayout.rememberCheck.isChecked();
                            // When remember is off, an empty string overwrites the stored password
                            // while the username is still saved, so only the account stays in
                            // storage.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("username", username)
                                    .putString("password", remember ? password : "").putBoolean("isRemember", remember).apply();
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        // The terms choice is saved after every successful login, whether by phone
                        // or by account.
                        boolean termsChecked = fragment.binding.officialTermsCheck.isChecked();
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("officialTerms", termsChecked)
                                .apply();
                        Bundle bundle = AppUtils.toLoginBundle(response);
                        fragment.navController.navigate(R.id.action_loginFragment_to_masterFragment, bundle);
                    }
                }
            } else {
                String msg = response.getMsg();
                LoginFragment fragment = (LoginFragment) presenter.view;
                AppUtils.showToast(msg);
                // A rejected login also refreshes the picture code, so the next password attempt
                // has to match a new code from verifyCodeView.
                fragment.binding.passwordLayout.verifyCodeView.refresh();
            }
        }
    }
}
