/*
 * Second step of the reset chain: it turns the login response from phone-code verification into
 * the password-update request. SubmitClickListener passes it to flatMap, so the update starts only
 * after the login succeeds.
 */
package app.password.forgot;

import app.ui.helper.AppUtils;

import com.dorvalia.wellshop.pojo.LoginResponse;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public final class ResetPasswordFunction implements Function<LoginResponse, Observable<UpdatePswResponse>> {

    public final AuthRepositoryImpl repository;
    public final String newPassword;
    public ResetPasswordFunction(AuthRepositoryImpl repository, String newPassword) {
        this.repository = repository;
        this.newPassword = newPassword;
    }

    /**
     * Runs once per login response. That response's token authorises the update, and the new
     * password is sent under newPassword after passing through AppUtils.encryptParam.
     */
    @Override
    public final Observable<UpdatePswResponse> apply(LoginResponse response) {   // 获得token
            HashMap<String, String> params = new HashMap<>();
            params.put("newPassword", AppUtils.encryptParam(newPassword));
            return repository.authApi.updatePassword(response.getToken(), params);

    }
}
