/*
 * Handles the server reply to a coin claim started from a task row: the loading dialog is closed
 * on any reply, a failure shows the error text as a toast, and a successful response marks the
 * task claimed and redraws the list.
 */
package com.c3733.sdk.core.ui.task;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.TaskItem;

/**
 * @Description 领奖结果回调
 */
final class CoinClaimCallback extends ResponseCallback {

    private TaskItemView itemView;
    private TaskItem task;

    CoinClaimCallback(TaskItemView view, TaskItem task) {
        this.itemView = view;
        this.task = task;
    }

    @Override
    public final void onFailure(int code, String errMsg) {
        LoadingDialogs.dismiss();
        StringUtils.showToast(errMsg);
    }

    @Override
    public final void onSuccess(JsonResponse resp) {
        LoadingDialogs.dismiss();
        if (resp.isSuccess()) {
            // A finished value of 2 makes TaskItemView.bind show the completed button, and
            // TaskClickListener ignores later taps on it in categories 0 and 2.
            task.finished = 2;
            itemView.adapter.notifyDataSetChanged();
        }
    }
}
