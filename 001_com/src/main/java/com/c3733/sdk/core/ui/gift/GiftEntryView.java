package com.c3733.sdk.core.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.sdk.core.ui.floatview.view.FloatPageListener;

/**
 * The bar above the sign-in page's gift list: "my gifts" with an arrow; a tap opens the gift page.
 */
public final class GiftEntryView extends ThrottledLinearLayout {
    private FloatPageListener host;

    public GiftEntryView(Context context, FloatPageListener host) {
        super(context);
        this.host = host;
    }

    @Override
    protected final void initData(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(scaleTo750(24), scaleTo750(20), scaleTo750(24), scaleTo750(20));
        ImageView icon = ViewFactory.createIcon(context, "ic_gift_left");
        addView(icon, new LinearLayout.LayoutParams(scaleTo750(32), scaleTo750(32)));
        TextView title = ViewFactory.createText(context, LocaleStrings.myGifts, 0xFF121212, Gravity.CENTER_VERTICAL, true, scaleTo750(28));
        title.setPadding(scaleTo750(12), 0, 0, 0);
        addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        addView(ViewFactory.createIcon(context, "arrow_right_13"), new LinearLayout.LayoutParams(scaleTo750(20), scaleTo750(20)));
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (!isFastClick() && host != null) host.showGiftPage();
    }
}
