/*
 * WebViewClient that refuses to load a page whose SSL certificate check reports any error; all
 * other callbacks keep the default behavior.
 */
package com.c3733.sdk.core.reward;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }
}
