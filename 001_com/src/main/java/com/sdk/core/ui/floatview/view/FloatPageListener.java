package com.sdk.core.ui.floatview.view;

import android.view.View;

import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.reward.GiftCard;

/**
 * The float menu as the host of the pages it opens (gifts, sign-in, vouchers, rebates, news).
 * FloatMenuView implements it.
 */
public interface FloatPageListener {
    /** Closes the whole float menu. */
    void requestClose();

    /** Pops the current page. */
    void goBack();

    /** Same as goBack, for detail pages. */
    void close();

    /** Pushes a page on the menu's stack. */
    void addPage(View page);

    void openWebPage(String url, String title);

    void showUrl(String url, String title);

    /** Opens a web page in the menu; callback reloads the caller when the page is closed. */
    void showPageLandscape(String url, String title, ReloadCallback callback);

    /** Opens a web page over the whole menu window; callback as above. */
    void showPagePortrait(String url, String title, ReloadCallback callback);

    void showGiftPage();

    void pushDetail(GiftCard card);

    void openMyCoupons();

    void onCouponClick(Coupon coupon, int type);
}
