package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.setup.SetupPage;
import com.sdk.core.ui.floatview.view.FloatPageListener;

/**
 * The rebate apply page for one rebate row: its text and "next step", which opens
 * the row's apply page on whichever host is set. Back returns to the list.
 */
public final class RebateApplyView extends ThrottledLinearLayout {
    private FloatPageListener host;
    private SetupPage dialogHost;
    private AuthUrls item;
    private ImageView backButton;
    TextView textView;
    TextView nextButton;

    public RebateApplyView(Context context, FloatPageListener host, AuthUrls item) {
        super(context);
        this.host = host;
        bind(item);
    }

    public RebateApplyView(Context context, SetupPage setupPage, AuthUrls item) {
        super(context);
        this.dialogHost = setupPage;
        bind(item);
    }

    private void bind(AuthUrls item) {
        this.item = item;
        textView.setText(item.copyText);
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        RelativeLayout header = new RelativeLayout(context);
        TextView title = ViewFactory.createTextView(context, LocaleStrings.rebateApply, Color.BLACK, Gravity.CENTER, true, scaleTo750(32));
        title.setBackgroundColor(Color.WHITE);
        header.addView(title, -1, scaleTo750(92));
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        header.addView(backButton, scaleTo750(77), scaleTo750(92));
        addView(header);
        textView = ViewFactory.createTextView(context, "", 0xFF191B1F, scaleTo750(28));
        textView.setPadding(scaleTo750(30), scaleTo750(30), scaleTo750(30), scaleTo750(30));
        textView.setBackgroundColor(Color.WHITE);
        addView(textView, new LinearLayout.LayoutParams(-1, -2));
        nextButton = ViewFactory.createTextView(context, LocaleStrings.nextStep, Color.WHITE, Gravity.CENTER, true, scaleTo750(30));
        nextButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scaleTo750(45)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, scaleTo750(90));
        params.setMargins(scaleTo750(40), scaleTo750(60), scaleTo750(40), 0);
        addView(nextButton, params);
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (isFastClick()) return;
        if (v == backButton) {
            if (host != null) host.goBack();
            else if (dialogHost != null) dialogHost.showMenu();
        } else if (v == nextButton) {
            if (host != null) host.openWebPage(item.detailUrl, LocaleStrings.rebateApply);
            else if (dialogHost != null) dialogHost.openWebPage(item.detailUrl, LocaleStrings.rebateApply);
        }
    }
}
