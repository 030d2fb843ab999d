package com.sdk.core.ui.floatview.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.c3733.sdk.core.widget.SdkWebView;

/** One page of the notice dialog's pager: the notice's web page. */
public final class NoticeItemView extends FrameLayout {

    /** scrollable false keeps the page still, so the pager gets the horizontal swipes. */
    public NoticeItemView(Context context, String url, boolean scrollable) {
        super(context);
        SdkWebView webView = new SdkWebView(context);
        webView.setup(webView.hashCode());
        webView.setVerticalScrollBarEnabled(scrollable);
        webView.setHorizontalScrollBarEnabled(scrollable);
        addView(webView, new LayoutParams(-1, -1));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
