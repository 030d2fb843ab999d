/*
 * Floating in-app web page with an optional title bar, a thin progress bar, and an error panel
 * centered over the web view. Both constructors attach a BoxJSBradge under the name "BOX", the
 * second one also passing a mode, pay channel and user order. The init methods wire
 * LinkWebViewClient, ProgressChromeClient and a download listener. Callers open content through
 * one of three load methods. The Callback they may pass becomes the close action for the close
 * button, for back at the start of history, and for the error view. Without a callback, close
 * falls back to FloatViewManager.closeWebPage.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.bean.GameClass;
import com.c3733.sdk.core.jsbridge.BoxJSBradge;
import com.c3733.sdk.core.support.TrackingManager;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support2.SdkLog;
import com.c3733.sdk.core.ui.floatview.FloatViewManager;
import com.c3733.sdk.core.widget.FloatPage;
import com.c3733.sdk.core.ui.RoundLayoutBase;
import com.c3733.sdk.core.ui.base.ViewFactory;

public final class WebPageView extends RoundLayoutBase
        implements FloatPage, BoxJSBradge.BoxJSInterface, WebPageHost {
    private final FloatViewManager host;

    private RelativeLayout navLayout;
    private TextView titleText;
    private ImageView closeButton;
    /**
     * Package-private so ProgressChromeClient and the listeners can switch them.
     */
    ImageView backButton;
    TextView menuButton;

    WebView webView;
    ProgressBar progressBar;
    ErrorView errorView;

    private BoxJSBradge jsBridge;

    /**
     * Null means the page has no close action of its own. Only loadUrlWithCallback and
     * loadTitledUrl set it; loadUrl leaves it unchanged.
     */
    Callback callback;

    public WebPageView(Context context, FloatViewManager host) {
        super(context);
        this.host = host;

        jsBridge = new BoxJSBradge(this);
        // webView is already assigned here, which relies on the base constructor having run
        // initViews.
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public WebPageView(Context context, FloatViewManager host, int mode, String payChannel, String userOrder) {
        super(context);
        this.host = host;

        jsBridge = new BoxJSBradge(this, mode, payChannel, userOrder);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        webView.setWebViewClient(new LinkWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setDownloadListener(new WebDownloadListener(this));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected final void initViews(Context context) {
        setBackgroundColor(Color.WHITE);

        navLayout = new RelativeLayout(context);
        navLayout.setClickable(true);
        // The id from hashCode lets the web view and progress bar be placed BELOW the bar.
        navLayout.setId(navLayout.hashCode());
        // Hidden by default; only loadTitledUrl shows it.
        navLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelWith750(92));
        addView(navLayout, params);

        titleText = ViewFactory.createTextViewFullSized(context, "", Color.BLACK, Gravity.CENTER, true,
                getPixelWith750(32));
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        navLayout.addView(titleText, params);

        menuButton = ViewFactory.createColoredTextView(context, LocaleStrings.menuText, 0xff666666, getPixelWith750(28));
        menuButton.setPadding(getPixelWith750(28), getPixelWith750(20),
                getPixelWith750(28), getPixelWith750(20));
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        navLayout.addView(menuButton, params);

        backButton = ViewFactory.createBitmapImageView(context, "arrow_left_black");
        backButton.setVisibility(View.INVISIBLE);
        backButton.setPadding(getPixelWith750(28), getPixelWith750(27),
                getPixelWith750(28), getPixelWith750(27));
        navLayout.addView(backButton, new RelativeLayout.LayoutParams(getPixelWith750(77), getPixelWith750(92)));

        closeButton = ViewFactory.createBitmapImageView(context, "icon_close");
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setPadding(getPixelWith750(30), getPixelWith750(30), getPixelWith750(30), getPixelWith750(30));
        params = new RelativeLayout.LayoutParams(getPixelWith750(92), getPixelWith750(92));
        params.addRule(RelativeLayout.RIGHT_OF, backButton.getId());
        navLayout.addView(closeButton, params);

        View view = new View(context);
        view.setBackgroundColor(0xffe5e5e5);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelWith750(1));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        navLayout.addView(view, params);

        webView = ViewFactory.createDefaultWebView(context, true);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, navLayout.getId());
        addView(webView, params);

        // Added after the web view, so the bar draws over the top 5 units of the page.
        progressBar = ViewFactory.createDefaultProgressBar(context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelWith750(5));
        params.addRule(RelativeLayout.BELOW, navLayout.getId());
        addView(progressBar, params);

        // Added last so the 540-unit panel sits above both the page and the progress bar.
        errorView = new ErrorView(context);
        params = new RelativeLayout.LayoutParams(getPixelWith750(540), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(errorView, params);

        errorView.setListener(new ErrorViewListener(this));
        errorView.setVisibility(View.GONE);
    }

    @Override
    protected final void initData(Context context) {
    }

    public final void loadUrl(String url) {
        SdkLog.info(url);
        navLayout.setVisibility(View.GONE);
        // Only this load method resets the error view.
        errorView.reset();
        webView.loadUrl(url);
    }

    public final void loadUrlWithCallback(String url, Callback callback) {
        navLayout.setVisibility(View.GONE);
        // Replaces any earlier callback and keeps the title bar hidden.
        this.callback = callback;
        webView.loadUrl(url);
    }

    public final void loadTitledUrl(String url, String title, boolean showMenu, Callback callback) {
        SdkLog.info(url);
        titleText.setText(title);
        navLayout.setVisibility(View.VISIBLE);
        menuButton.setVisibility(showMenu ? View.VISIBLE : View.GONE);
        // Back is forced visible. With a non-null callback ProgressChromeClient leaves the buttons
        // alone, so back stays visible even without history.
        backButton.setVisibility(View.VISIBLE);
        this.callback = callback;
        webView.loadUrl(url);
    }

    @Override
    public final boolean canGoBackNatively() {
        return false;
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final void close() {
        // With a callback the page's owner decides what closing means. Otherwise the manager
        // closes the web page.
        if (callback != null) {
            callback.invoke();
        } else {
            host.closeWebPage();
        }
    }

    @Override
    public final void onPageReady() {
    }

    @Override
    public final void release() {
        // 支付上报
        if (jsBridge != null) {
            // payParams is filled by the bridge during a payment flow. When present, it is
            // reported once as the page is released.
            if (jsBridge.payParams != null) {
                TrackingManager.getInstance().reportPay(jsBridge.payParams);
            }
        }
        // After destroy the WebView cannot be used again, so no load method may be called after
        // release.
        webView.destroy();
    }

    public final WebView getWebView() {
        return webView;
    }

    @Override
    public final void onClick(View v) {
        if (v == backButton) {
            if (webView.canGoBack()) {
                webView.goBack();
                // The close button appears after the first step back, giving a way out of nested
                // pages in one tap.
                if (callback != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                // 没有历史记录,判断关闭标识
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else if (v == menuButton) {
            // Menu URL is the server's web base plus h5/menu, with gameId and classid as query
            // parameters.
            String url = ServerConfig.getInstance().getWebUrl() + "h5/menu" + "?gameId="
                    + SdkConfig.getInstance().gameId + "&classid="
                    + GameClass.getInstance().getClassId();
            SdkLog.info(url);
            webView.loadUrl(url);
        } else if (v == closeButton) {
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history to go back through. Returning false lets
        // other handlers treat back, for example by closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
                if (callback != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                return true;
            }
        }
        return false;
    }
}
