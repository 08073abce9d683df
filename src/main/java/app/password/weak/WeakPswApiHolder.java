/*
 * Creates the AuthApi proxy used by WeakPswSubmitListener from shared Retrofit.
 */
package app.password.weak;

import app.net.api.ApiClient;
import app.net.api.AuthApi;

public class WeakPswApiHolder {
  public final AuthApi api = ApiClient.getRetrofit().create(AuthApi.class);
}
