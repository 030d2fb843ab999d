package com.game.sdk.core;

import com.c3733.sdk.core.widget.dialog.OnNoticeActionListener;

/**
 * Activities notice at enter game: "don't show today" marks it shown for the day.
 */
final class NoticeActivityCallback implements OnNoticeActionListener {

    @Override
    public final void onResult(boolean follow) {
        if (follow) {
            SdkConfig.markActivityShownToday();
        }
    }
}
