package app.net.api;

import com.dorvalia.wellshop.pojo.LoginResponse;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import h.c0.f_2;
import h.c0.i;
import h.c0.n;
import h.c0.o;
import h.c0.t;

import java.util.Map;

public interface AuthApi {
    @f_2("campus/login-phone-code")
    d.a.d_2<String> sendPhoneCode(@t("t") long t, @t("phone") String phone);
    @o("campus/login-verification-phonecode")
    d.a.d_2<LoginResponse> verifyPhoneCodeLogin(@t("phone") String phone,  @t("phoneCode") String phoneCode);
    @o("login")
    d.a.d_2<LoginResponse> login(@h.c0.a_2 Map<String, String> params);
    @n("campus/user/password")
    d.a.d_2<UpdatePswResponse> updatePassword(@i("token") String token, @h.c0.a_2 Map<String, String> params);

    @n("campus/user/password-new")
    d.a.d_2<UpdatePswResponse> updatePasswordNew(@i("token") String token, @h.c0.a_2 Map<String, Object> params);
}
