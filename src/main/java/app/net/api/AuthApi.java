/*
 * Declares the Retrofit endpoints for phone-code login, password login and password changes. Each
 * returns an RxJava Observable that sends the request when subscribed, with paths relative to
 * ApiClient.baseUrl.
 */
package app.net.api;

import com.dorvalia.wellshop.pojo.LoginResponse;
import com.dorvalia.wellshop.pojo.UpdatePswResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

public interface AuthApi {
    /**
     * The t query takes a number chosen by the caller; SendCodeClickListener passes the current
     * time in milliseconds.
     */
    @GET("campus/login-phone-code")
    Observable<String> sendPhoneCode(@Query("t") long t, @Query("phone") String phone);
    @POST("campus/login-verification-phonecode")
    Observable<LoginResponse> verifyPhoneCodeLogin(@Query("phone") String phone,  @Query("phoneCode") String phoneCode);
    @POST("login")
    Observable<LoginResponse> login(@Body Map<String, String> params);
    /**
     * The token travels in a "token" header, and Gson serialises the body map to JSON.
     */
    @PATCH("campus/user/password")
    Observable<UpdatePswResponse> updatePassword(@Header("token") String token, @Body Map<String, String> params);

    @PATCH("campus/user/password-new")
    Observable<UpdatePswResponse> updatePasswordNew(@Header("token") String token, @Body Map<String, Object> params);
}
