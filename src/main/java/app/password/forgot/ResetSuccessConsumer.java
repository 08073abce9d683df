/*
 * Handles a successful password reset on the main thread. If the presenter still holds a view, it
 * stores an empty saved password, shows a success toast and navigates back.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import android.widget.Toast;

import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import io.reactivex.functions.Consumer;

public final class ResetSuccessConsumer implements Consumer<UpdatePswResponse> {
    public ResetSuccessConsumer(PasswordPresenterImpl presenter){
        this.presenter = presenter;
    }
    public final PasswordPresenterImpl presenter;

    @Override
    public final void accept(UpdatePswResponse response) {
        PasswordView view = this.presenter.view;
        // The fragment and its activity are reached only through the view, so with a null view
        // every UI step is skipped.
        if (view != null) {
            ForgetPasswordFragment fragment = (ForgetPasswordFragment) view;
            // Replaces whatever password AppUtils has stored with an empty string.
            AppUtils.savePassword(fragment.requireActivity(),"");
            Toast.makeText(fragment.requireActivity(), "设置密码成功", Toast.LENGTH_SHORT).show();
            fragment.navController.navigateUp();
        }

    }
}
