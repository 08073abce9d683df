package app.password.ui;

import app.common.util.helpers.AppUtils;
import app.main.core.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dorvalia.wellshop.R;

public class PasswordBaseFragment extends BaseFragment {

    public d.a.j.b_2 disposable;
    public String token;
    public String username;

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);
        if (this.g != null) {
            token = g.getString("token");
            username = g.getString("username");
        }
    }
    @Override
    public void c0() {
        D = true;
        if (this.disposable != null && !this.disposable.e()) {
            this.disposable.c();
        }

    }
    @Override
    public void d0(View view, Bundle bundle) {
        super.d0(view, bundle);
        AppUtils.setStatusBarColor((this), Color.GRAY, false);
    }
    public void showIncompleteTips() {
        AppUtils.showTips("请检查输入是否完全");
    }
    public final boolean checkPasswordsMatch(String verifyCode, String newPassword, String reNewPassword) {
        boolean isMatch = verifyCode.length() > 0 && newPassword.length() > 0 && reNewPassword.length() > 0;
        if (!isMatch) {
            showIncompleteTips();
            return false;
        } else {
            if (!newPassword.equals(reNewPassword)) {
                AppUtils.showTipsRes(R.string.psw_different_tips);
                return false;
            } else {
                return true;
            }
        }
    }

}
