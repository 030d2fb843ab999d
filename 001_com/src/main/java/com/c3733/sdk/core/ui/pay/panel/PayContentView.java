package com.c3733.sdk.core.ui.pay.panel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.pay.PayDialog;
import com.c3733.sdk.core.ui.pay.web.PayPanel;

/**
 * Root page of the pay dialog: the order's amount line with the links to the side panels, over the
 * server's pay page for the order, which lists the channels.
 */
@SuppressLint("ViewConstructor")
public final class PayContentView extends LinearLayout implements View.OnClickListener {
    private final PayDialog dialog;
    private final TextView subtitleView;
    private final TextView guideView;
    private final TextView coinView;
    private final PayPanel panel;

    public PayContentView(PayDialog dialog) {
        super(dialog.getContext());
        this.dialog = dialog;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dialog.getPixelWith750(24);

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, 0);
        subtitleView = new TextView(getContext());
        subtitleView.setTextColor(0xFFFF5A00);
        row.addView(subtitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        guideView = link(row, LocaleStrings.contactService);
        coinView = link(row, LocaleStrings.platformCoinRecharge);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        panel = new PayPanel(dialog);
        panel.initView();
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        panel.loadUrl(ServerConfig.getInstance().getApiUrl() + "sdk/pay/page?order_id=" + dialog.params.order_id);
    }

    private TextView link(LinearLayout row, String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(0xFF1E7BFF);
        v.setPadding(dialog.getPixelWith750(16), 0, 0, 0);
        v.setOnClickListener(this);
        row.addView(v);
        return v;
    }

    public final void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public final void setMessage(String message) {
        panel.setTitle(message);
    }

    public final void showDefaultMessage() {
        panel.setTitle(LocaleStrings.payInGame);
    }

    @Override
    public final void onClick(View v) {
        if (v == guideView) {
            dialog.showLeftPanel();
        } else if (v == coinView) {
            dialog.showRightPanel();
        }
    }
}
