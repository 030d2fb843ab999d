/*
 * Decides what a tap on a task row's action button does, from the row's category, the task's
 * gameId and its finished state. Each gameId string is first mapped to a local index and the index
 * then picks the action, so a gameId not listed for the category leaves index at -1 and the tap
 * does nothing. A task ready to claim is claimed in place through ApiClient when CloudBoxManager
 * reports a cloud box, with a loading dialog that CoinClaimCallback or ExpandCallback later
 * dismisses; otherwise the welfare center page opens. Unfinished tasks go to pages, hint dialogs
 * or TaskItemView.goRecharge.
 */
package com.c3733.sdk.core.ui.task;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.sdk.core.ui.floatview.view.RechargeHandler;

/**
 * @Description 任务按钮点击事件
 */
final class TaskClickListener implements View.OnClickListener {

    /**
     * The row that created this listener; it supplies the Context for navigation, the click
     * throttle and goRecharge, and is handed to the reward callbacks so they can refresh its
     * adapter.
     */
    private TaskItemView itemView;
    /**
     * Same value as the type given to TaskItemView.bind: 0 and 2 follow the finished flag, 1
     * follows achievement progress, and any other value makes the tap a no-op.
     */
    private int category;
    private TaskItem task;
    /**
     * Only passed on to goRecharge, so it matters only on the recharge branches of categories 0
     * and 1.
     */
    private RechargeHandler callback;

    TaskClickListener(TaskItemView view, int category, TaskItem task, RechargeHandler cb) {
        this.itemView = view;
        this.category = category;
        this.task = task;
        this.callback = cb;
    }

    @Override
    public final void onClick(View v) {
        // Taps that the inherited throttle reports as too close together are dropped, so a quick
        // double tap does not send two claim requests.
        if (itemView.isFastClick()) return;
        // Stays -1 when the gameId is not mapped below, and no case of the following index switch
        // matches -1.
        int index = -1;
        switch (category) {
            case 0:
                // A finished value of 2 means the reward was already claimed, matching the
                // completed button that bind shows, so such taps are ignored.
                if (task.finished != 2) {
                    // A switch on a String calls hashCode on it, so a null gameId throws
                    // NullPointerException here.
                    switch (task.gameId) {
                        case "sign":
                            index = 0;
                            break;
                        case "play_time":
                            index = 1;
                            break;
                        case "gold_dial":
                            index = 2;
                            break;
                        case "pay":
                            index = 3;
                            break;
                        case "pay100":
                            index = 4;
                            break;
                        case "pay500":
                            index = 5;
                            break;
                    }

                    switch (index) {
                        case 0:
                            // Sign-in tasks always open the welfare exchange page, whatever their
                            // finished state.
                            LaunchRouter.openWelfareExchange(itemView.getContext());
                            break;
                        case 1:
                            // finished 1 means done but not yet claimed; 0, or any value other
                            // than 1 and 2, takes the else branch.
                            if (task.finished == 1) {   //点击领奖
                                // In a cloud box the reward is claimed here: the loading dialog
                                // must be shown before the request because CoinClaimCallback
                                // dismisses it on success or failure and then sets finished to 2.
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    // Outside a cloud box, claiming is left to the welfare center
                                    // page.
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // 在线领币提示框
                                new ConfirmDialog(itemView.getContext())
                                        .showConfirmWithCancel(LocaleStrings.taskHint, LocaleStrings.onlineTaskHint, LocaleStrings.iKnow, null, new PlayTimeDialogCallback(this));
                            }
                            break;
                        case 2:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // Unfinished gold dial tasks open page 1029 with false, the same
                                // target used for gold_dial in category 2.
                                LaunchRouter.openPage(itemView.getContext(), 1029, false);
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                            // pay, pay100 and pay500 share one action: claim when ready, otherwise
                            // start a recharge through the row.
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // 去充值
                                itemView.goRecharge(callback);
                            }
                            break;
                    }
                }
                break;
            // Category 1 never reads finished; readiness comes from progress against the needed
            // amount instead.
            case 1:     // 成就任务
                // Only sign and pay are handled here; any other achievement gameId leaves index at
                // -1.
                switch (task.gameId) {
                    case "sign":
                        index = 0;
                        break;
                    case "pay":
                        index = 1;
                        break;
                }

                switch (index) {
                    case 0:
                        LaunchRouter.openWelfareExchange(itemView.getContext());
                        break;
                    case 1:
                        // Ready to claim once the group value reaches the needed amount, for
                        // example 100 of 100; at 99 of 100 the tap starts a recharge instead.
                        if (task.getGroupValue() >= task.getNeedAmount()) {             // 点击领奖
                            if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                LoadingDialogs.showForCurrentActivity();
                                // The achievement reward is requested by gameId and missionLevel
                                // rather than ruleId, and ExpandCallback marks the task claimed on
                                // success.
                                ApiClient.getAchievementReward(task.gameId, task.missionLevel, new ExpandCallback(itemView, task));
                            } else {
                                LaunchRouter.openWelfareCenter(itemView.getContext());
                            }
                        } else {            // 去完成
                            // 去充值
                            itemView.goRecharge(callback);
                        }
                        break;
                }
                break;
            // Category 2 maps more gameIds, and its index numbers are local to this switch: they
            // do not line up with those of category 0.
            case 2:
                if (task.finished != 2) {
                    switch (task.gameId) {
                        case "first_pay":
                            index = 4;
                            break;
                        case "pay100":
                            index = 5;
                            break;
                        case "down_game":
                            index = 7;
                            break;
                        case "mem_info":
                            index = 6;
                            break;
                        case "mobile":
                            index = 1;
                            break;
                        case "gold_dial":
                            index = 8;
                            break;
                        case "follow_gzh":
                            index = 2;
                            break;
                        case "bind_wx":
                            index = 3;
                            break;
                        case "band_email":
                            index = 0;
                            break;
                        case "down_zasq":
                            index = 9;
                            break;
                    }

                    switch (index) {
                        case 0:
                            // For band_email and mobile both branches end at the welfare center
                            // unless a cloud box claims the reward in place.
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                LaunchRouter.openWelfareCenter(itemView.getContext());
                            }
                            break;
                        case 1:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                LaunchRouter.openWelfareCenter(itemView.getContext());
                            }
                            break;
                        case 2:
                        case 3:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // Unfinished follow_gzh and bind_wx tasks open page 5002 with
                                // true.
                                LaunchRouter.openPage(itemView.getContext(), 5002, true);
                            }
                            break;
                        case 4:
                        case 5:
                            // first_pay and pay100 show a pay hint dialog rather than going to
                            // recharge directly.
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                //每日首次充值/单笔充值100 要去充值提示框
                                String name = "";
                                String message = "";
                                // gameId cannot be null here, since the switch above already read
                                // it; the amount put into payForTaskHint is 6 for first_pay and
                                // 100 for pay100.
                                if (task.gameId.equals("first_pay")) {
                                    name = String.format(LocaleStrings.payForTaskHint, 6);
                                    message = LocaleStrings.iKnow;
                                } else {
                                    name = String.format(LocaleStrings.payForTaskHint, 100);
                                    message = LocaleStrings.iKnow;
                                }
                                // The dialog gets no cancel text (null) and a PayDialogCallback
                                // holding this listener.
                                new ConfirmDialog(itemView.getContext())
                                        .showConfirmWithCancel(LocaleStrings.taskHint, name, message, null, new PayDialogCallback(this));
                            }
                            break;
                        case 6:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                LaunchRouter.openWelfareCenter(itemView.getContext());
                            }
                            break;
                        case 7:
                            // finished 1 on a down_game task claims the reward; otherwise the game
                            // is launched.
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // down_game launches with the game id from SdkConfig and 0 as the
                                // last argument.
                                LaunchRouter.fetchClassThenLaunch(itemView.getContext(), SdkConfig.getInstance().gameId, 0);
                            }
                            break;
                        case 8:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                LaunchRouter.openPage(itemView.getContext(), 1029, false);
                            }
                            break;
                        case 9:
                            if (task.finished == 1) {   //点击领奖
                                if (CloudBoxManager.getInstance().isCloudBox()) {                 //云机则自动领取
                                    LoadingDialogs.showForCurrentActivity();
                                    ApiClient.checkAccount(task.ruleId, new CoinClaimCallback(itemView, task));
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            } else {
                                // down_zasq launches the task's own jumpGameId; a null or empty
                                // one falls back to the welfare center, since TextUtils.isEmpty
                                // covers both.
                                if (!TextUtils.isEmpty(task.jumpGameId)) {
                                    LaunchRouter.fetchClassThenLaunch(itemView.getContext(), task.jumpGameId, 0);
                                } else {
                                    LaunchRouter.openWelfareCenter(itemView.getContext());
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }
}
