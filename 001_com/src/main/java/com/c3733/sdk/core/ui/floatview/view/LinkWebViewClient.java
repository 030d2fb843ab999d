/*
 * Web view client for WebPageView that sends every link navigation through UrlInterceptor. The URL
 * to load comes back through UrlLoadCallback.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.c3733.sdk.core.reward.SslWebViewClient;
import com.c3733.sdk.core.support2.UrlInterceptor;

final class LinkWebViewClient extends SslWebViewClient {
    final WebPageView host;

    LinkWebViewClient(WebPageView host) {
        this.host = host;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlInterceptor.intercept(view, url, new UrlLoadCallback(this));
        // Returning true stops the WebView from loading the URL itself. The page only changes when
        // the interceptor calls back.
        return true;
    }
}
