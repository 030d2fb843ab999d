/*
 * Applies the URL that UrlInterceptor settles on to the owning WebPageView. A URL that
 * DensityUtils flags as a reload request reloads the current page; any other URL is loaded.
 */
package com.c3733.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.support2.UrlCallback;

final class UrlLoadCallback implements UrlCallback {
    private LinkWebViewClient client;

    UrlLoadCallback(LinkWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onResult(String urlText) {
        if (DensityUtils.isReloadUrl(urlText)) {
            client.host.webView.reload();
        } else {
            client.host.webView.loadUrl(urlText);
        }
    }
}
