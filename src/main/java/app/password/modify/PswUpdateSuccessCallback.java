/*
 * Runs on the main thread after a password change succeeds: it stores the new password locally,
 * then moves to the master screen.
 */
package app.password.modify;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import app.ui.helper.AppUtils;

import io.reactivex.functions.Consumer;

public final class PswUpdateSuccessCallback implements Consumer<UpdatePswResponse> {
  public final UpdatePasswordFragment fragment;

  public final String newPassword;

  public PswUpdateSuccessCallback(UpdatePasswordFragment fragment, String newPassword) {
    this.fragment = fragment;
    this.newPassword = newPassword;
  }

  @Override
  public final void accept(UpdatePswResponse response) {
    // Stores the plain newPassword captured at click time, not the encrypted request value; the
    // response body itself is never read.
    AppUtils.savePassword(fragment.requireActivity(), newPassword);
    // The fragment's own arguments are forwarded unchanged to the master destination.
    fragment.navController.navigate(R.id.action_updatePasswordFragment_to_masterFragment, fragment.getArguments());
  }
}
