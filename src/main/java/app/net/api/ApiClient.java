/*
 * Builds and caches one shared Retrofit instance for the app's HTTP APIs. getRetrofit lazily
 * creates an OkHttpClient with 60-second timeouts, body-level logging and JSON headers. It then
 * wraps that client in Retrofit with a Gson converter and an RxJava2 call adapter, so interface
 * methods return Observables. Both objects live in public static fields, so later calls reuse
 * them.
 */
package app.net.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static OkHttpClient httpClient;
    public static Retrofit retrofit;

    // 服务器地址：系统属性 wellshop.server 可改指他处
    public static String baseUrl() {
        // The property is read on every call, but getRetrofit uses it only when it first builds
        // the Retrofit instance, so a change made after that has no effect on the cached instance.
        return System.getProperty("wellshop.server", "http://203.0.113.10:2032/");
    }

    public static Retrofit getRetrofit() {
        // The client is built first because the Retrofit builder below takes it; a client already
        // assigned to this field from elsewhere is used as it is.
        if (ApiClient.httpClient == null) {
            // 复制默认客户端的配置
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // 超时 60 秒
            long timeout = 60;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(timeout, unit);
            builder.readTimeout(timeout, unit);
            builder.writeTimeout(timeout, unit);
            // OkHttp runs application interceptors in the order they are added, so this logger
            // sees each request before HeaderInterceptor adds its headers.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLogger.instance);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            // 请求头
            HeaderInterceptor headerInterceptor = HeaderInterceptor.instance;
            builder.addInterceptor(headerInterceptor);
            ApiClient.httpClient = builder.build();

        }

        // This is checked separately from httpClient, so a retrofit assigned elsewhere keeps
        // whatever client it was built with.
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(ApiClient.httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }

        return ApiClient.retrofit;
    }
}
