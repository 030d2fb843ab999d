package com.c3733.sdk.core.ui.floatbox.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.c3733.sdk.core.ui.floatbox.FloatBoxController;
import com.c3733.sdk.core.ui.floatbox.RebateTabView;
import com.c3733.sdk.core.ui.setup.SetupPage;

/**
 * The float-box page the settings page pushes: the rebate tabs, whose web pages open on the
 * settings page.
 */
public final class FloatBoxPage extends FrameLayout implements FloatBoxController {
    private final SetupPage setupPage;

    public FloatBoxPage(Context context, SetupPage setupPage) {
        super(context);
        this.setupPage = setupPage;
        addView(new RebateTabView(context, this), new LayoutParams(-1, -1));
    }

    @Override
    public final void showFullScreenWeb(String url, String title) {
        setupPage.openWebPage(url, title);
    }

    @Override
    public final void goBack() {
        setupPage.showMenu();
    }
}
