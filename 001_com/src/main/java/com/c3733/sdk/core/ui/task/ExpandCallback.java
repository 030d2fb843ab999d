/*
 * Handles the server reply to an achievement reward request: the loading dialog is closed on any
 * reply, a failure toasts the error text, and a success marks the task claimed and redraws the
 * list.
 */
package com.c3733.sdk.core.ui.task;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.TaskItem;

/**
 * @Description 成就领奖结果回调
 */
final class ExpandCallback extends ResponseCallback {

    private TaskItemView itemView;
    private TaskItem task;

    ExpandCallback(TaskItemView view, TaskItem task) {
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
            // Once claimed, the type 1 branch of TaskItemView.bind shows the completed button
            // state, ahead of any progress check.
            task.setClaimed(true);
            itemView.adapter.notifyDataSetChanged();
        }
    }
}
