/*
 * Only inflates activity_main; the login and password screens run as fragments inside it and keep
 * their own state.
 */
package com.dorvalia.wellshop;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** 启动页：承载导航图（登录、改密与主页） */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
