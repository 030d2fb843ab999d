package com.game.sdk.core;

/**
 * Coupon notice at enter game: "don't show today" marks it shown for the day.
 */
final class NoticeCallback implements com.c3733.sdk.core.widget.dialog.NoticeCallback {

    @Override
    public final void onResult(boolean follow) {
        if (follow) {
            SdkConfig.markTouTiaoShown();
        }
    }
}
