/*
 * Submits the change-password form by reading three text fields, checking them through the
 * fragment, then calling updatePassword with encrypted values.
 */
package app.password.modify;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.modifypsw.UpdatePasswordFragment;

import java.util.HashMap;

import app.ui.helper.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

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
    // No request is made unless the fragment's check accepts the old, new and confirmation text.
    if (fragment.checkPasswordsMatch(oldPsw, newPsw, fragment.binding.confirmPasswordEdit.getText().toString())) {
      HashMap<String, String> params = new HashMap<>();
      params.put("newPassword", AppUtils.encryptParam(newPsw));
      params.put("oldPassword", AppUtils.encryptParam(oldPsw));
      // The request runs on the IO scheduler and results arrive on the main thread so the callback
      // can navigate. The subscription is kept on the fragment, errors go to showError, and
      // completion is ignored.
      fragment.disposable = apiHolder.api.updatePassword(fragment.token, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PswUpdateSuccessCallback(fragment, newPsw), AppUtils::showError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
  }
}
