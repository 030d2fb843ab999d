package com.c3733.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.model.PriceLevel;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * One row of the VIP price table: the level title at the left, the recharge amount at the right.
 */
public class PriceLevelView extends LinearLayout {

    private final TextView titleView;
    private final TextView rechargeView;
    private final int shortSide;

    public PriceLevelView(Context context) {
        super(context);
        shortSide = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getPixelWith750(80));
        titleView = ViewFactory.createTextView(context, "", 0xFF000000, getPixelWith750(26));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rechargeView = ViewFactory.createTextView(context, "", 0xFF000000, getPixelWith750(26));
        addView(rechargeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Scales a size given for a 750 px wide design to the screen's shorter side. */
    public int getPixelWith750(int dimen) {
        if (dimen <= 0) return 0;
        return Math.max(1, (int) (shortSide * (dimen / 750.0f)));
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        rechargeView.setTextColor(color);
    }

    public void bind(PriceLevel level) {
        titleView.setText(level.levelTitle);
        rechargeView.setText(level.recharge);
    }

    /** The last row gets its bottom padding from the adapter; here it keeps its full height. */
    public void setLastItem(boolean last) {
        setMinimumHeight(getPixelWith750(last ? 100 : 80));
    }
}
