package app.password.forgot;

import app.common.util.helpers.AppUtils;

import android.widget.Toast;

import com.dorvalia.wellshop.operatepassword.forgotpsw.ForgetPasswordFragment;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

public final class ResetSuccessConsumer implements d.a.l.b_2 {
    public ResetSuccessConsumer(PasswordPresenterImpl presenter){
        this.presenter = presenter;
    }
    public final PasswordPresenterImpl presenter;

    @Override
    public final void a(Object t) {
        UpdatePswResponse response = (UpdatePswResponse) t;
        PasswordView view = this.presenter.view;
        if (view != null) {
            ForgetPasswordFragment fragment = (ForgetPasswordFragment) view;
            AppUtils.saveToken(fragment.k(),"");
            Toast.makeText(fragment.k(), "设置密码成功", Toast.LENGTH_SHORT).show();
            fragment.navigator.g();
        }

    }
}
