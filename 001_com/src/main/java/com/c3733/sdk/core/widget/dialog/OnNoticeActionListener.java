package com.c3733.sdk.core.widget.dialog;

/**
 * Listener of the activities notice (NoticeDialog2); the same onResult(boolean) as the coupon
 * notice's {@link NoticeCallback}.
 */
public interface OnNoticeActionListener extends NoticeCallback {
}
