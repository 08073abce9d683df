/*
 * Builds one AuthApi proxy from the shared Retrofit instance per holder.
 */
package app.password.modify;

import app.net.api.ApiClient;
import app.net.api.AuthApi;

public class UpdatePasswordApiHolder {
  public final AuthApi api = ApiClient.getRetrofit().create(AuthApi.class);
}
