/*
 * Creates the authentication API client once for each presenter.
 */
package app.login.ui;

import app.net.api.ApiClient;
import app.net.api.AuthApi;

public class LoginRepository {
    public final AuthApi api = ApiClient.getRetrofit().create(AuthApi.class);
}
