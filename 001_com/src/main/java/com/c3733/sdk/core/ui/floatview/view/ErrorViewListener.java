/*
 * Handles the error view's two buttons for a WebPageView. Close runs the page's callback when one
 * is set. Retry hides the error panel before reloading the web view.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.view.View;

final class ErrorViewListener implements ErrorActionListener {
    private WebPageView host;

    ErrorViewListener(WebPageView host) {
        this.host = host;
    }

    @Override
    public final void onClose() {
        if (host.callback != null) {
            host.callback.invoke();
        }
    }

    @Override
    public final void onRetry() {
        host.errorView.setVisibility(View.GONE);
        if (host.webView != null) {
            host.webView.reload();
        }
    }
}
