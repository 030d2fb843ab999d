/*
 * Carries a user agent string with a mode and an enabled flag, plus device fields. The no-arg
 * constructor uses fixed values, and the byte constructor reads a WebView's default agent.
 */
package com.c3733.sdk.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.c3733.sdk.GameSDK;

public final class UserAgentInfo {
    public String userAgent;
    public String tag;
    private int mode;
    public boolean enabled;
    public String extra;

    public UserAgentInfo() {
        userAgent = "aa";
        mode = 2;
        enabled = false;
    }

    public UserAgentInfo(byte b) {
        // Creates a throwaway WebView only to read its default agent, then destroys it; an empty
        // agent becomes "unknow". The byte argument is unused.
        final Context context = GameSDK.defaultSDK().getActivityContext();
        WebView webView = new WebView(context);
        webView.layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        webView.destroy();
        userAgent = TextUtils.isEmpty(ua) ? "unknow" : ua;
        mode = 2;
        enabled = false;
    }

    /** Read by DeviceInfoCollector once the agreement is accepted. */
    public String deviceId;
    public String phoneInfo;
}
