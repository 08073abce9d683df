package app.password.weak;

import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import common.util.AppUtils;

public final class WeakPswUpdateSuccessCallback implements d.a.l.b_2 {
  public final WeakPswUpdateFragment fragment;

  public WeakPswUpdateSuccessCallback(WeakPswUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object response) {
    this.accept((UpdatePswResponse) response);
  }

  // Clears the stored password and returns so the user logs in again.
  private void accept(UpdatePswResponse response) {
    WeakPswUpdateFragment fragment = this.fragment;
    AppUtils.savePassword(fragment.k(), "");
    AppUtils.showMessage("设置成功，请重新登录");
    fragment.navController.g();
  }

}
