/*
 * Keeps the running Application in a static field; it is set in onCreate and is null before that.
 */
package com.dorvalia.wellshop;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
