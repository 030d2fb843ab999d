/*
 * Chrome client that drives WebPageView's progress bar and navigation buttons from load progress,
 * keeping the image-choosing behaviour of its base class.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.view.View;
import android.webkit.WebView;

import com.sdk.core.ui.floatview.view.ChooseImageWebChromeClient;

final class ProgressChromeClient extends ChooseImageWebChromeClient {
    private WebPageView host;

    ProgressChromeClient(WebPageView host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides. When no close callback is set, back shows only if there is history
        // and menu shows only if there is none, so exactly one is visible.
        if (newProgress == 100) {
            host.progressBar.setVisibility(View.GONE);
            if (host.callback == null) {
                host.backButton.setVisibility(host.webView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
                host.menuButton.setVisibility(host.webView.canGoBack() ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            host.progressBar.setVisibility(View.VISIBLE);
            host.progressBar.setProgress(newProgress);
        }
    }
}
