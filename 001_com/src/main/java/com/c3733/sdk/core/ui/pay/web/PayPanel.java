package com.c3733.sdk.core.ui.pay.web;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.jsbridge.ClientJSInterface;
import com.c3733.sdk.core.reward.PayRequest;
import com.c3733.sdk.core.reward.ReturnUrlListener;
import com.c3733.sdk.core.ui.pay.PayDialog;

/**
 * A page of the pay dialog: a bar (back, title) over a WebView whose page talks to the SDK through
 * ClientJSInterface, registered as "CLIENT". Alipay pages the page navigates to are handed to
 * Alipay's H5 pay; its return page is loaded back, or, with none, the order is queried.
 */
@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled", "JavascriptInterface"})
public final class PayPanel extends LinearLayout implements View.OnClickListener, ReturnUrlListener {
    public static final String JS_NAME = "CLIENT";

    private final PayDialog dialog;
    private TextView backView;
    private TextView titleView;
    private WebView webView;

    public PayPanel(PayDialog dialog) {
        super(dialog.getContext());
        this.dialog = dialog;
    }

    public final void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dialog.getPixelWith750(24);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        backView = new TextView(getContext());
        backView.setText("\u2039");
        backView.setTextSize(22);
        backView.setPadding(0, 0, pad, 0);
        backView.setOnClickListener(this);
        bar.addView(backView);
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFF191B1F);
        titleView.setTextSize(16);
        bar.addView(titleView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new ClientJSInterface(dialog, webView), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("alipay")) {
                    new PayRequest(dialog.getActivity()).h5Pay(url, true, PayPanel.this);
                    return true;
                }
                return false;
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public final void onClick(View v) {
        if (v == backView) {
            dialog.animateOut();
        }
    }

    /** Back from Alipay: its return page shows the result; without one the order is queried. */
    @Override
    public final void onReturnUrl(String returnUrl) {
        if (returnUrl == null || returnUrl.isEmpty()) {
            dialog.queryPayResult();
        } else {
            webView.loadUrl(returnUrl);
        }
    }
}
