/*
 * Holds an AuthApi proxy, created from the shared Retrofit at construction, which the
 * forgot-password classes call directly.
 */
package app.password.forgot;

import app.net.api.ApiClient;
import app.net.api.AuthApi;

public class AuthRepositoryImpl implements AuthRepository {
    public final AuthApi authApi = ApiClient.getRetrofit().create(AuthApi.class);
}
