/*
 * Shows one page in a web view. start passes the address in the "url" extra, onCreate loads it,
 * and the close button is handed to TermsCloseClickListener.
 */
package com.dorvalia.wellshop.login;

import app.login.ui.TermsCloseClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorvalia.wellshop.R;

/** 用户协议与隐私政策页 */
public class OfficialTermsActivity extends Activity {

    public static void start(Context context, String url) {
        // The extra key "url" must match the one onCreate reads back.
        context.startActivity(new Intent(context, OfficialTermsActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_terms);
        findViewById(R.id.terms_close).setOnClickListener(new TermsCloseClickListener(this));
        ((WebView) findViewById(R.id.terms_web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
