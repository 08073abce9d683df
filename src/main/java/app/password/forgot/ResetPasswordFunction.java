package app.password.forgot;

import app.common.util.helpers.AppUtils;

import com.dorvalia.wellshop.pojo.LoginResponse;

import java.util.HashMap;

public final class ResetPasswordFunction implements d.a.l.c_2 {

    public final AuthRepositoryImpl repository;
    public final String phone;
    public ResetPasswordFunction(AuthRepositoryImpl repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    @Override
    public final Object a(Object value) {
            LoginResponse response = (LoginResponse) value;   // 获得token
            AuthRepositoryImpl repository = this.repository;
            String phone = this.phone;
            HashMap<String, String> params = new HashMap<>();
            params.put("newPassword", AppUtils.encryptPassword(phone));
            return repository.authApi.updatePassword(response.getToken(), params);

    }
}
