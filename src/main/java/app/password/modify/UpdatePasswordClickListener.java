package app.password.modify;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;

import java.util.HashMap;

import common.util.AppUtils;

public final class UpdatePasswordClickListener implements View.OnClickListener {
  public final UpdatePasswordFragment fragment;

  public final UpdatePasswordApiHolder apiHolder;

  public UpdatePasswordClickListener(UpdatePasswordFragment fragment, UpdatePasswordApiHolder apiHolder) {
    this.fragment = fragment;
    this.apiHolder = apiHolder;
  }

  @Override
  public final void onClick(View v) {
    String oldPsw = fragment.binding.oldPasswordEdit.getText().toString();
    String newPsw = fragment.binding.newPasswordEdit.getText().toString();
    if (fragment.validatePasswords(oldPsw, newPsw, fragment.binding.confirmPasswordEdit.getText().toString())) {
      String userId = fragment.userId;
      UpdatePasswordApiHolder apiHolder2 = apiHolder;
      HashMap body_data = new HashMap();
      body_data.put("newPassword", AppUtils.encodePassword(newPsw));
      body_data.put("oldPassword", AppUtils.encodePassword(oldPsw));
      fragment.disposable = apiHolder2.api.updatePassword(userId, body_data).f(d.a.p.a_2.b).c(d.a.i.a.a_2.a()).d(new PswUpdateSuccessCallback(fragment, newPsw), AppUtils::handleError, d.a.m.b.a_2.b, d.a.m.b.a_2.c);
    }
  }
}
