package com.c3733.sdk.core.ui.floatbox;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * One rebate row: the copyable text and one button. A row of the apply list (type 1) shows "apply"
 * (button 0); a row of the other lists shows "detail" (button 1). Tapping the text copies it.
 */
public final class RebateItemView extends ThrottledLinearLayout {
    TextView textView;
    TextView actionButton;

    public RebateItemView(Context context) {
        super(context);
    }

    public final void bind(AuthUrls item, int type, BiConsumer<Integer, AuthUrls> callback) {
        textView.setText(item.copyText);
        textView.setOnClickListener(new ItemOpenListener(this, item));
        if (type != 1) {
            actionButton.setText(LocaleStrings.detail);
            actionButton.setOnClickListener(new SecondActionClickListener(this, callback, item));
        } else {
            actionButton.setText(LocaleStrings.rebateApply);
            actionButton.setOnClickListener(new FirstActionClickListener(this, callback, item));
        }
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(scaleTo750(24), scaleTo750(30), scaleTo750(24), scaleTo750(30));
        setBackgroundColor(Color.WHITE);
        textView = ViewFactory.createTextView(context, "", 0xFF191B1F, scaleTo750(26));
        addView(textView, new LinearLayout.LayoutParams(0, -2, 1f));
        actionButton = ViewFactory.createTextView(context, "", Color.WHITE, scaleTo750(24));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setPadding(scaleTo750(20), 0, scaleTo750(20), 0);
        actionButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scaleTo750(28)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, scaleTo750(56));
        params.leftMargin = scaleTo750(20);
        addView(actionButton, params);
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
    }

    @Override
    public final void onClick(View v) {
    }
}
