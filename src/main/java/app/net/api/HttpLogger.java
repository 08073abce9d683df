package app.net.api;

import android.util.Log;

public final class HttpLogger implements f.p0.a_2.a_3 {
    public static final HttpLogger instance = new HttpLogger();
    @Override
    public void a(String message) {
        Log.d("RetrofitAPI", "message");
    }
}
