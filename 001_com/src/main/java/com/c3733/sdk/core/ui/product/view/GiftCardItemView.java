package com.c3733.sdk.core.ui.product.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.product.list.CouponListAdapter;

/**
 * One gift-card row of CouponListAdapter: title, code line and a copy button. A tap hands the card
 * to the adapter's listener.
 */
public final class GiftCardItemView extends ThrottledLinearLayout {
    private final CouponListAdapter adapter;
    private GiftCard item;
    TextView titleView;
    TextView codeView;
    TextView copyButton;

    public GiftCardItemView(Context context, CouponListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    public final void bindGift(GiftCard item) {
        this.item = item;
        titleView.setText(item.title);
        codeView.setText(Html.fromHtml(String.format(LocaleStrings.giftCodeFormat, item.cardPass)));
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, scaleTo750(8)));
        setPadding(scaleTo750(24), scaleTo750(20), scaleTo750(24), scaleTo750(20));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = ViewFactory.createTextView(context, "", 0xFF121212, scaleTo750(28));
        codeView = ViewFactory.createTextView(context, "", 0xFF60666C, scaleTo750(24));
        texts.addView(titleView);
        texts.addView(codeView);
        addView(texts, new LinearLayout.LayoutParams(0, -2, 1f));
        copyButton = ViewFactory.createTextView(context, LocaleStrings.copy, Color.WHITE, Gravity.CENTER, false, scaleTo750(24));
        copyButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scaleTo750(52)));
        addView(copyButton, new LinearLayout.LayoutParams(scaleTo750(120), scaleTo750(52)));
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (!isFastClick() && item != null) adapter.notifySelected(item);
    }
}
