/*
 * Configures the SDK's WebView for the master page: JavaScript and DOM storage on, file access,
 * password saving and geolocation off, and a wide viewport with single-column overview layout. All
 * three constructors chain to the last one, so the settings and bridges apply however the view is
 * created. The view owns a MasterWebChromeClient, whose host is supplied later through
 * setClientListener. It registers two JavaScript interfaces, "getToken" and "ffcs", each wrapping
 * this view, and keeps a MasterHost set through setJavascriptCallback.
 */
package com.dorvalia.wellshop.master;

import app.master.ui.DebouncedMessageBridge;
import app.master.ui.MasterHost;
import app.master.ui.MasterWebChromeClient;
import app.master.ui.MasterWebChromeClient.FragmentHost;
import app.master.ui.NavigationMessageBridge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Custom Web View for displaying master web resource
 */
public class MasterWebView extends WebView {

    public final MasterWebChromeClient webChromeClient;
    public MasterHost javascriptCallback;

    public MasterWebView(@NonNull Context context) {
        // Defaults to no attributes and style 0.
        this(context, null);
    }

    public MasterWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);                                                                                                //设置适应Html5加入该行代码
        webSettings.setDatabaseEnabled(true);                                                                                                //设置缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);                    /**使适应手机屏幕大小*/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The settings extension can be null, so cutout display is enabled only when it exists.
        if (null != getSettingsExtension()) {
            getSettingsExtension().setDisplayCutoutEnable(true);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Built here and kept in a final field so setClientListener can later give it a host.
        webChromeClient = new MasterWebChromeClient();
        setWebChromeClient(webChromeClient);
        // The second argument is the global object name the page's scripts call, so
        // window.getToken and window.ffcs reach these bridges.
        this.addJavascriptInterface(new DebouncedMessageBridge(this), "getToken");         // 申请token
        this.addJavascriptInterface(new NavigationMessageBridge(this), "ffcs");
    }

    public void setClientListener(FragmentHost host) {
        // The chrome client exists from construction, so this can be called any time after the
        // view is built.
        webChromeClient.host = host;
    }

    public void setJavascriptCallback(MasterHost callback) {
        javascriptCallback = callback;
    }

}
