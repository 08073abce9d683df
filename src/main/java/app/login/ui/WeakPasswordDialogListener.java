/*
 * Positive-button handler for the weak-password dialog. It opens the weak-password update screen
 * with the bundle LoginResponseConsumer built from the login data and username, and ignores the
 * dialog and button index.
 */
package app.login.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.login.LoginFragment;

public final class WeakPasswordDialogListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final Bundle bundle;

    public WeakPasswordDialogListener(LoginFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.navController.navigate(R.id.action_loginFragment_to_weakPswUpdateFragment, bundle);
    }
}
