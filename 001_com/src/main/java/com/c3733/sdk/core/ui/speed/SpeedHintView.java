/*
 * Static explanation screen shown on a ViewStack: a header with a title, back arrow and bottom
 * border, followed by a text block. The text is SdkConfig's speedUpExplain, read once when
 * initData builds the view. LocaleStrings.gameStabilityNotice is used instead when that value is
 * null or empty. The back arrow pops the view from the host with a downward slide. Nothing is
 * loaded, and initListeners does nothing.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.res.LocaleStrings;

/**
 * 解说视图
 */
@SuppressLint("ResourceAsColor")
public final class SpeedHintView extends ScaledRelativeLayout {

    private final ViewStack host;
    private       ImageView arrowButton;

    public SpeedHintView(Context context, ViewStack host) {
        super(context);
        this.host = host;
    }

    @Override protected final void initViews() {
        // Setting a click listener on the root makes it clickable, so taps on blank areas are
        // consumed here instead of reaching views underneath. onClick then ignores them.
        setOnClickListener(this);
        // arrowButton is created in initData, so this needs initData to have run first.
        arrowButton.setOnClickListener(this);
    }

    @Override protected final void initData(Context context) {
        setBackgroundColor(Color.WHITE);
        {
            RelativeLayout layout = new RelativeLayout(context);
            // The hashCode-based id lets contentView be placed BELOW the header.
            layout.setId(layout.hashCode());
            layout.setBackgroundColor(Color.WHITE);
            addView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(92)));
            TextView titleView = ViewFactory.createTextView(context,
                    LocaleStrings.accelerator, Color.BLACK,
                    Gravity.CENTER, true,
                    getPixelWith750(32));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addView(titleView, lParams);
            }
            // Padding of 28 by 27 units inside a 77 by 92 box makes the touch area larger than the
            // arrow image itself.
            arrowButton = ViewFactory.createImageView(context, "arrow_left_black");
            arrowButton.setPadding(getPixelWith750(28), getPixelWith750(27),
                    getPixelWith750(28), getPixelWith750(27));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        getPixelWith750(77), getPixelWith750(92));
                layout.addView(arrowButton, lParams);
            }

            View borderView = new View(context);
            // A 1-unit line along the header's bottom edge separates it from the content.
            borderView.setBackgroundColor(0xFFEBEBEB);
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(1));
                lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.addView(borderView, lParams);
            }

            // Read only here at build time, so a later change to speedUpExplain does not reach the
            // text already shown.
            String explain = SdkConfig.getInstance().speedUpExplain;
            final TextView contentView = ViewFactory.createSimpleTextView(getContext(),
                    TextUtils.isEmpty(explain) ?
                            LocaleStrings.gameStabilityNotice :
                            explain,
                    Color.parseColor("#992F3338"),
                    dpToPx(14));
            contentView.setLineSpacing(dpToPx(2), 1);
            contentView.setGravity(Gravity.START);
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.addRule(RelativeLayout.BELOW, layout.getId());
                // 18dp on every side. With MATCH_PARENT width, long text wraps between the side
                // margins.
                lParams.topMargin = dpToPx(18);
                lParams.leftMargin = dpToPx(18);
                lParams.rightMargin = dpToPx(18);
                lParams.bottomMargin = dpToPx(18);
                addView(contentView, lParams);
            }
        }

    }

    @Override protected final void initListeners(Context context) {

    }

    @Override public final void onClick(View v) {
        if (v == arrowButton) {
            // The slide distance is this view's current height; the second argument is null.
            host.pop(StringUtils.slideDownAnimation(getHeight()), null);
        }
    }
}
