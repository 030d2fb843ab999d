package com.c3733.sdk.core.support2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.c3733.sdk.core.reward.Logger;

/**
 * Decides where a link tapped in an SDK web page goes: http(s) pages stay in the web view, other
 * schemes (weixin://, alipays://, tel:, a3733:// ...) open the app that handles them. When no app
 * does, the page is reloaded instead.
 */
public final class UrlInterceptor {
    private UrlInterceptor() {
    }

    public static void intercept(WebView view, String url, UrlCallback callback) {
        if (url == null) url = "";
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            callback.onResult(url);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e);
            callback.onResult("");
        }
    }
}
