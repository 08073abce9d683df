/*
 * Click handler that opens OfficialTermsActivity on the user terms page bundled in the app's
 * assets, using the login fragment's context.
 */
package app.login.ui;

import android.view.View;

import com.dorvalia.wellshop.login.LoginFragment;
import com.dorvalia.wellshop.login.OfficialTermsActivity;

public final class UserTermsClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public UserTermsClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OfficialTermsActivity.start(fragment.requireContext(), "file:///android_asset/webpage/userTerms.htm");
    }
}
