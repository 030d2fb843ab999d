package com.c3733.sdk.core.ui.login.page;

import android.content.Context;
import android.webkit.WebView;

import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.LoginPage;
import com.c3733.sdk.core.ui.login.LoginView;

/**
 * Shows one of the SDK's web documents, by tag: "agreement" (user agreement) or "privacy".
 */
public final class TaggedPageView extends LoginPage {
    private WebView webView;

    public TaggedPageView(LoginView loginView, Context context, String tag) {
        super(loginView, context);
        webView.loadUrl(ServerConfig.getInstance().getWebUrl() + "sdk/" + tag);
    }

    @Override
    protected void initData(Context context) {
        buildPanel(context, LocaleStrings.userAgreementTitle, true);
        webView = new WebView(context);
        content.addView(webView, LayoutParams.MATCH_PARENT, scaleTo750(600));
    }
}
