/*
 * Base fragment for password screens. It reads token and username from the fragment arguments,
 * sets a gray bar through AppUtils once the view exists, and disposes the held subscription when
 * the view is destroyed. checkPasswordsMatch validates three password entries and shows a toast
 * for the first check that fails.
 */
package app.password.ui;

import app.ui.helper.AppUtils;
import app.ui.main.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dorvalia.wellshop.R;

import io.reactivex.disposables.Disposable;

public class PasswordBaseFragment extends BaseFragment {

    public Disposable disposable;
    public String token;
    public String username;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, both token and username stay null.
        if (this.getArguments() != null) {
            token = getArguments().getString("token");
            username = getArguments().getString("username");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the one disposable in this field is released, so a subclass must store its
        // subscription here for it to be cancelled along with the view.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }

    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppUtils.setFragmentBarColor(this, Color.GRAY, false);
    }
    public void showIncompleteTips() {
        AppUtils.showToast("请检查输入是否完全");
    }
    public final boolean checkPasswordsMatch(String oldPassword, String newPassword, String reNewPassword) {
        // For example, ("a", "", "") fails here and shows the incomplete-input toast, while ("a",
        // "b", "c") passes this check but fails the equality check below; the old password is only
        // checked for emptiness.
        boolean isMatch = oldPassword.length() > 0 && newPassword.length() > 0 && reNewPassword.length() > 0;
        if (!isMatch) {
            showIncompleteTips();
            return false;
        } else {
            if (!newPassword.equals(reNewPassword)) {
                AppUtils.showToast(R.string.psw_different_tips);
                return false;
            } else {
                return true;
            }
        }
    }

}
