/*
 * Checks the WeakPswUpdateFragment form through an injected binding and posts it to
 * updatePasswordNew, which also receives the account identity.
 */
package app.password.weak;

import app.databinding.WeakPswBinding;

import android.view.View;

import com.dorvalia.wellshop.operatepassword.weakpsw.WeakPswUpdateFragment;

import java.util.HashMap;

import app.ui.helper.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class WeakPswSubmitListener implements View.OnClickListener {
  public final WeakPswUpdateFragment fragment;

  /**
   * Supplies the three text fields, which this flow reads from the binding rather than from the
   * fragment.
   */
  public final WeakPswBinding binding;

  public final WeakPswApiHolder apiHolder;

  public WeakPswSubmitListener(WeakPswUpdateFragment fragment, WeakPswBinding binding, WeakPswApiHolder apiHolder) {
    this.fragment = fragment;
    this.binding = binding;
    this.apiHolder = apiHolder;
  }

  @Override
  public final void onClick(View v) {
    String oldPsw = binding.oldPasswordEdit.getText().toString();
    String newPsw = binding.newPasswordEdit.getText().toString();
    if (fragment.checkPasswordsMatch(oldPsw, newPsw, binding.confirmPasswordEdit.getText().toString())) {
      // The values are typed as Object because accountType is an integer while the other entries
      // are strings.
      HashMap<String, Object> params = new HashMap<>();
      params.put("newPassword", AppUtils.encryptParam(newPsw));
      params.put("oldPassword", AppUtils.encryptParam(oldPsw));
      params.put("accountType", 1);
      // The account comes from the fragment's username and is sent without encryptParam, next to
      // the encrypted passwords.
      params.put("account", fragment.username);

      // Uses the same threading as the modify flow: the request subscribes on IO and callbacks run
      // on the main thread. Errors go to showError, and the disposable is stored on the fragment.
      fragment.disposable = apiHolder.api.updatePasswordNew(fragment.token, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeakPswUpdateSuccessCallback(fragment), AppUtils::showError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
  }
}
