/*
 * Handles the unread-count response: it stores the feedback plus notice count in the menu and
 * re-evaluates the message icon.
 */
package com.sdk.core.ui.floatview.view;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.UnreadCount;

/**
 * 请求成功后更新计数并刷新消息图标
 */
final class UserInfoCallback extends ResponseCallback {
    private FloatMenuView owner;

    UserInfoCallback(FloatMenuView menu) {
        this.owner = menu;
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        super.onSuccess(response);

        UnreadCount info = new UnreadCount(response.getData().toString());
        // Example: 2 feedback items and 3 notices give an unreadCount of 5.
        owner.unreadCount = info.feedbackCount + info.noticeCount;
        owner.updateMessageVisibility();
    }
}
