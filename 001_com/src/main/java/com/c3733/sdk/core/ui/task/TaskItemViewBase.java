package com.c3733.sdk.core.ui.task;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ExchangeItem;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * One prop card: picture, title, its price in coins (or platform coins) and the action button,
 * which opens the welfare exchange where the card is redeemed or bought.
 */
public final class TaskItemViewBase extends ThrottledLinearLayout {
    private final SimpleTaskListAdapter adapter;
    private ImageView picture;
    TextView titleView;
    TextView priceView;
    TextView actionButton;

    public TaskItemViewBase(Context context, SimpleTaskListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    public final void bind(ExchangeItem item) {
        ImageLoader.getInstance().loadImage(picture, item.titlePic);
        titleView.setText(item.title);
        priceView.setText(!TextUtils.isEmpty(item.needGold) ? item.needGold + LocaleStrings.coin : item.needPtb);
        actionButton.setText(item.buttonText);
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(scaleTo750(24), scaleTo750(20), scaleTo750(24), scaleTo750(20));
        picture = new ImageView(context);
        addView(picture, new LinearLayout.LayoutParams(scaleTo750(96), scaleTo750(96)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(scaleTo750(20), 0, 0, 0);
        titleView = ViewFactory.createTextView(context, "", 0xFF121212, scaleTo750(28));
        priceView = ViewFactory.createTextView(context, "", 0xFFFF7E47, scaleTo750(24));
        texts.addView(titleView);
        texts.addView(priceView);
        addView(texts, new LinearLayout.LayoutParams(0, -2, 1f));
        actionButton = ViewFactory.createTextView(context, "", Color.WHITE, Gravity.CENTER, false, scaleTo750(24));
        actionButton.setPadding(scaleTo750(20), 0, scaleTo750(20), 0);
        actionButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xFF1CCE94, scaleTo750(28)));
        addView(actionButton, new LinearLayout.LayoutParams(-2, scaleTo750(56)));
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        actionButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (!isFastClick()) LaunchRouter.openWelfareExchange(getContext());
    }
}
