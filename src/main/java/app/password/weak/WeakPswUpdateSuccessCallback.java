/*
 * On success, this callback wipes the saved password, shows a toast and navigates back rather than
 * to another screen.
 */
package app.password.weak;

import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import app.ui.helper.AppUtils;

import io.reactivex.functions.Consumer;

public final class WeakPswUpdateSuccessCallback implements Consumer<UpdatePswResponse> {
  public final WeakPswUpdateFragment fragment;

  public WeakPswUpdateSuccessCallback(WeakPswUpdateFragment fragment) {
    this.fragment = fragment;
  }

  // Clears the stored password and returns so the user logs in again.
  @Override
  public final void accept(UpdatePswResponse response) {
    // Saving an empty string is how the stored value is overwritten here; the response body is
    // never inspected.
    AppUtils.savePassword(fragment.requireActivity(), "");
    AppUtils.showToast("设置成功，请重新登录");
    fragment.navController.navigateUp();
  }

}
