package app.password.weak;

import app.databinding.WeakPswBinding;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;

import java.util.HashMap;
import java.util.Objects;

import common.util.AppUtils;

public final class WeakPswSubmitListener implements View.OnClickListener {
  public final WeakPswUpdateFragment fragment;

  public final WeakPswBinding binding;

  public final WeakPswApiHolder apiHolder;

  public WeakPswSubmitListener(WeakPswUpdateFragment fragment, WeakPswBinding binding, WeakPswApiHolder apiHolder) {
    this.fragment = fragment;
    this.binding = binding;
    this.apiHolder = apiHolder;
  }

  @Override
  public final void onClick(View v) {
    WeakPswUpdateFragment fragment = this.fragment;
    WeakPswBinding binding = this.binding;
    WeakPswApiHolder apiHolder = this.apiHolder;

    String oldPsw = binding.oldPasswordEdit.getText().toString();
    String newPsw = binding.newPasswordEdit.getText().toString();
    if (fragment.validatePasswords(oldPsw, newPsw, binding.confirmPasswordEdit.getText().toString())) {
      String userId = fragment.userId;
      String account = fragment.account;
      Objects.requireNonNull(apiHolder);

      HashMap body_data = new HashMap();
      body_data.put("newPassword", AppUtils.encodePassword(newPsw));
      body_data.put("oldPassword", AppUtils.encodePassword(oldPsw));
      body_data.put("accountType", 1);
      body_data.put("account", account);

      fragment.disposable = apiHolder.api.updateWeakPassword(userId, body_data).f(d.a.p.a_2.b).c(d.a.i.a.a_2.a()).d(new WeakPswUpdateSuccessCallback(fragment), AppUtils::handleError, d.a.m.b.a_2.b, d.a.m.b.a_2.c);
    }
  }
}
