package app.password.modify;

import com.dorvalia.wellshop.R;
import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;

import common.util.AppUtils;

public final class PswUpdateSuccessCallback implements d.a.l.b_2 {
  public final UpdatePasswordFragment fragment;

  public final String newPassword;

  public PswUpdateSuccessCallback(UpdatePasswordFragment fragment, String newPassword) {
    this.fragment = fragment;
    this.newPassword = newPassword;
  }

  @Override
  public final void a(Object response) {
    AppUtils.savePassword(fragment.k(), newPassword);
    fragment.navController.e(R.id.action_updatePasswordFragment_to_masterFragment, fragment.g);
  }
}
