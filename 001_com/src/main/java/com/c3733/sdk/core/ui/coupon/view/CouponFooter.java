package com.c3733.sdk.core.ui.coupon.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The claim list's footer holding the count button. Shown as the list's own footer it spans the
 * whole row (showAll); pinned under the list it stays centred.
 */
final class CouponFooter extends LinearLayout {
    CouponFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    void setShowAll(boolean showAll) {
        setGravity(showAll ? Gravity.FILL_HORIZONTAL : Gravity.CENTER_HORIZONTAL);
    }
}
