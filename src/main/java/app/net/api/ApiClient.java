package app.net.api;

import a.c.b.i;
import a.d.a.a.a.g_2;

import f.d0;
import f.z;

import h.u;
import h.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static d0 httpClient;
    public static y retrofit;

    public static y getRetrofit() {
        if (ApiClient.httpClient == null) {
            // 复制默认客户端的配置
            d0 defaultClient = new d0(new d0.a_2());
            d0.a_2 builder = new d0.a_2();
            builder.a = defaultClient.e_4;
            builder.b = defaultClient.f_4;
            d.a.o.a_2.b(builder.c, defaultClient.g);
            d.a.o.a_2.b(builder.d, defaultClient.h);
            builder.e_4 = defaultClient.i;
            builder.f_4 = defaultClient.j;
            builder.g = defaultClient.k;
            builder.h = defaultClient.l_2;
            builder.i = defaultClient.m;
            builder.j = defaultClient.n;
            builder.k = defaultClient.o;
            builder.l = defaultClient.p;
            builder.m = defaultClient.q_2;
            builder.n = defaultClient.r;
            builder.o = defaultClient.s;
            builder.p = defaultClient.t_2;
            builder.q_2 = defaultClient.u_2;
            builder.r = defaultClient.v;
            builder.s = defaultClient.w;
            builder.t_2 = defaultClient.x;
            builder.u_2 = defaultClient.y;
            builder.v = defaultClient.z;
            builder.w = defaultClient.A;
            builder.x = defaultClient.B;
            builder.y = defaultClient.C;
            builder.z = defaultClient.D;
            builder.A = defaultClient.E;
            builder.B = defaultClient.F;
            builder.C = defaultClient.G;
            // 超时 60 秒
            long timeout = 60;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.x = f.o0.c_2.b("timeout", timeout, unit);
            builder.y = f.o0.c_2.b("timeout", timeout, unit);
            builder.z = f.o0.c_2.b("timeout", timeout, unit);
            f.p0.a_2 loggingInterceptor = new f.p0.a_2(HttpLogger.instance);
            loggingInterceptor.b = 4;
            builder.c.add(loggingInterceptor);
            // 请求头
            HeaderInterceptor headerInterceptor = HeaderInterceptor.instance;
            builder.c.add(headerInterceptor);
            ApiClient.httpClient = new d0(builder);

        }

        if (ApiClient.retrofit == null) {
            u platform = u.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            z.a_2 urlBuilder = new z.a_2();
            urlBuilder.d(null, "http://203.0.113.10:2032/");
            z baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.i;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(message);
            }
            d0 client = ApiClient.httpClient;
            Objects.requireNonNull(client, "client == null");
            callAdapterFactories.add(new g_2(null));
            i gson = new i();
            converterFactories.add(new h.b0.a.a_2(gson));
            Executor executor = platform.b();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            allCallAdapterFactories.addAll(platform.a(executor));
            int converterCount = converterFactories.size() + 1;
            int capacity = platform.d() + converterCount;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            allConverterFactories.add(new h.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.c());
            List converters = Collections.unmodifiableList(allConverterFactories);
            List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
            ApiClient.retrofit = new y(client, baseUrl, converters, callAdapters, executor, false);
        }

        return ApiClient.retrofit;
    }
}
