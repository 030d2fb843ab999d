package com.sdk.core.ui.floatview.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.jsbridge.BoxJSBradge;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.support.TrackingManager;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.c3733.sdk.core.widget.SdkWebView;

/**
 * A page of the float menu with a header (back arrow, title) that shows either a web page
 * (open/openWithParam) or a message with a confirm button (showMessage). The back arrow, the
 * confirm button and the page's BOX.close() call the page's FloatViewCallback; without one, the
 * controller returns to the menu.
 */
public class FloatViewPage extends LinearLayout implements View.OnClickListener {

    private final FloatController controller;
    private final ImageView backButton;
    private final TextView titleView;
    private final FrameLayout body;
    private WebView webView;
    private BoxJSBradge jsBridge;
    private Button confirmButton;
    private FloatViewCallback callback;
    private boolean clearHistoryOnLoad;

    public FloatViewPage(Context context, FloatController controller) {
        super(context);
        this.controller = controller;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int headerHeight = dp(46);
        RelativeLayout header = new RelativeLayout(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView, new RelativeLayout.LayoutParams(-1, -1));
        backButton = new ImageView(context);
        backButton.setImageDrawable(ResourceLoader.getDrawable("arrow_left_black"));
        backButton.setPadding(dp(14), dp(13), dp(14), dp(13));
        backButton.setOnClickListener(this);
        header.addView(backButton, new RelativeLayout.LayoutParams(headerHeight, headerHeight));
        addView(header, new LayoutParams(-1, headerHeight));
        body = new FrameLayout(context);
        addView(body, new LayoutParams(-1, 0, 1));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final void open(String url, FloatViewCallback callback) {
        openWithParam(url, "", false, callback);
    }

    /**
     * title is shown in the header. clearHistory drops the pages visited before this url, so back
     * leaves the page instead of returning to them.
     */
    public final void openWithParam(String url, String title, boolean clearHistory, FloatViewCallback callback) {
        this.callback = callback;
        titleView.setText(title);
        body.removeAllViews();
        if (webView == null) {
            SdkWebView view = new SdkWebView(getContext());
            view.setup(view.hashCode());
            // The same bridge and image picker as the SDK's own web pages (WebPageView).
            jsBridge = new BoxJSBradge(new BoxJSBradge.BoxJSInterface() {
                @Override
                public Context getContext() {
                    return FloatViewPage.this.getContext();
                }

                @Override
                public void close() {
                    onClick(backButton);
                }
            });
            view.addJavascriptInterface(jsBridge, "BOX");
            view.setWebChromeClient(new ChooseImageWebChromeClient() {
                @Override
                public void onProgressChanged(WebView v, int newProgress) {
                    super.onProgressChanged(v, newProgress);
                    if (newProgress == 100 && clearHistoryOnLoad) {
                        clearHistoryOnLoad = false;
                        v.clearHistory();
                    }
                }
            });
            webView = view;
        }
        body.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (!TextUtils.isEmpty(url)) {
            clearHistoryOnLoad = clearHistory;
            webView.loadUrl(url);
        } else if (clearHistory) {
            webView.clearHistory();
        }
    }

    public final void showMessage(String title, FloatViewCallback callback) {
        showMessage(title, "", false, callback);
    }

    /** Shows title and content with a confirm button; html renders content as HTML. */
    public final void showMessage(String title, String content, boolean html, FloatViewCallback callback) {
        this.callback = callback;
        titleView.setText(title);
        body.removeAllViews();
        LinearLayout message = new LinearLayout(getContext());
        message.setOrientation(VERTICAL);
        message.setPadding(dp(16), dp(16), dp(16), dp(16));
        TextView contentView = new TextView(getContext());
        contentView.setTextColor(0xFF333333);
        contentView.setText(html ? android.text.Html.fromHtml(content) : content);
        message.addView(contentView, new LayoutParams(-1, -2));
        confirmButton = new Button(getContext());
        confirmButton.setText(LocaleStrings.ok);
        confirmButton.setOnClickListener(this);
        LayoutParams buttonParams = new LayoutParams(-1, -2);
        buttonParams.topMargin = dp(16);
        message.addView(confirmButton, buttonParams);
        body.addView(message, new FrameLayout.LayoutParams(-1, -2));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton || v == confirmButton) {
            if (callback != null) {
                callback.onConfirmed();
            } else if (controller != null) {
                controller.onPageReturned();
            }
        }
    }

    /** Back goes back in the web page's history first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.getParent() != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final void close() {
        destroy();
    }

    public final void destroy() {
        if (jsBridge != null && jsBridge.payParams != null) {
            TrackingManager.getInstance().reportPay(jsBridge.payParams);
        }
        if (webView != null) {
            body.removeView(webView);
            webView.stopLoading();
            webView.destroy();
            webView = null;
            jsBridge = null;
        }
    }
}
