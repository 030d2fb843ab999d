package com.sdk.core.ui.floatview.view;

import android.content.Context;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;

/** The customer-service guide page of the menu (the configured service URL). */
final class GuidePageView extends FloatViewPage {

    GuidePageView(Context context, FloatMenuView menu) {
        super(context, menu.getHost());
        openWithParam(PayChannels.getKefuUrl(), LocaleStrings.contactService, false, new WebPageCallback(menu));
    }
}
