/*
 * Forwards each line from OkHttp's logging interceptor to the Android debug log under the tag
 * RetrofitAPI.
 */
package app.net.api;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final HttpLogger instance = new HttpLogger();
    @Override
    public void log(String message) {
        Log.d("RetrofitAPI", message);
    }
}
