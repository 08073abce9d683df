package app.net.api;

import e.i.i;

import f.a0;
import f.f0;
import f.i0;
import f.j0;
import f.o0.h.g_2;
import f.y;
import f.z;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HeaderInterceptor implements a0 {
    public static final HeaderInterceptor instance = new HeaderInterceptor();
    @Override
    public final j0 a(a0.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        f0 request = realChain.f;
        // 复制原请求，加上 JSON 请求头
        new LinkedHashMap<>();
        z url = request.b;
        String method = request.c;
        i0 body = request.e_4;
        Map tags;
        if (request.f_4.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_4);
        }
        y.a_2 headersBuilder = request.d.c();
        headersBuilder.a("Accept", "application/json");
        headersBuilder.a("Content-Type", "application/json");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        y headers = headersBuilder.c();
        byte[] emptyBytes = f.o0.c_2.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i.b;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.c(new f0(url, method, headers, body, immutableTags));
    }
}
