package app.password.forgot;

import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.pojo.LoginResponse;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public final class ResetPasswordFunction implements Function<Object, Observable<UpdatePswResponse>> {

    public final AuthRepositoryImpl repository;
    public final String newPassword;
    public ResetPasswordFunction(AuthRepositoryImpl repository, String newPassword) {
        this.repository = repository;
        this.newPassword = newPassword;
    }

    @Override
    public final Observable<UpdatePswResponse> apply(Object value) {
            LoginResponse response = (LoginResponse) value;   // 获得token
            AuthRepositoryImpl repository = this.repository;
            String newPassword = this.newPassword;
            HashMap<String, String> params = new HashMap<>();
            params.put("newPassword", AppUtils.encryptParam(newPassword));
            return repository.authApi.updatePassword(response.getToken(), params);

    }
}
