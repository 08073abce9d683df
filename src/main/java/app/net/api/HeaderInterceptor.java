/*
 * Adds JSON Accept and Content-Type headers to every request the shared client sends.
 */
package app.net.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor instance = new HeaderInterceptor();
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 复制原请求，加上 JSON 请求头
        Request.Builder headersBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries either header
        // ends up with two values for it.
        headersBuilder.addHeader("Accept", "application/json");
        headersBuilder.addHeader("Content-Type", "application/json");
        return chain.proceed(headersBuilder.build());
    }
}
