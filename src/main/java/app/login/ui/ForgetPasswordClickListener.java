/*
 * Click handler that moves the login screen to the forgotten-password screen through the
 * fragment's navigation controller, passing no arguments.
 */
package app.login.ui;

import android.view.View;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public ForgetPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navController.navigate(R.id.action_loginFragment_to_forgetPasswordFragment, null);
    }
}
