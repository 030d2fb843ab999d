package com.c3733.sdk.core.ui.pay.panel;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.core.ui.pay.web.PayPanel;

/** Side page of the pay dialog: platform-coin top-up. */
@SuppressLint("ViewConstructor")
public final class RightPanelView extends FrameLayout {
    public RightPanelView(PayDialog dialog) {
        super(dialog.getContext());
        PayPanel panel = new PayPanel(dialog);
        panel.initView();
        panel.setTitle(LocaleStrings.platformCoinRecharge);
        addView(panel);
        panel.loadUrl(PayChannels.getPtbUrl());
    }
}
