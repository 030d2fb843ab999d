/*
 * Singleton that fetches, filters and shows popup ads for an ad position. loadPopups records the
 * position and sends at most one request per request key per account alias. PopupAdCallback then
 * fills popups and userConfig and calls filterPopups. That method applies each popup's popType
 * frequency rule, the remind-days window and checkAllConditions, keeping only the first match.
 * showPopup updates show counters and the saved popup ID, then opens an AdDialog whose
 * PopupDismissListener shows the next remaining entry.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.AdCondition;
import com.c3733.sdk.core.model.PopAd;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.UserConfig;
import com.c3733.sdk.core.ui.floatview.dialog.AdDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PopupAdManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile PopupAdManager instance;
    /**
     * Request keys already sent for the current alias; loadPopups clears it when the alias
     * changes, so a key is requested again after switching accounts.
     */
    private final List<Integer> requestedPositions = new ArrayList<>();
    /**
     * Holds the account alias seen on the previous loadPopups call, or null when no user info was
     * available.
     */
    private String lastUserId;
    /**
     * Queue of popups still to show; PopupAdCallback replaces it and showPopup removes each entry
     * it shows.
     */
    public List<PopAd> popups;
    AdDialog floatView;
    UserConfig userConfig;
    /**
     * Set by each loadPopups call and read later by the callback and showPopup, so a response uses
     * whichever position was set last.
     */
    int adPosition;

    public static PopupAdManager getInstance() {
        if (instance == null) {
            synchronized (PopupAdManager.class) {
                if (instance == null) {
                    instance = new PopupAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Per-user, per-popup PrefsStore key: user id 42 and popId "7" give "_42_7", and with no user
     * the id part is the text null.
     */
    public static String getAdKey(PopAd popAd) {
        Account userInfo = CoreApi.getUserInfo();
        return String.format("_%s_%s", userInfo == null ? "null" : userInfo.id, popAd.popId);
    }

    /**
     * 过滤弹窗配置
     *
     * @param showPopups  全部弹窗配置，无可展示时用于再次过滤
     * @param orignPopups 待过滤的弹窗配置
     * @param sessionType 过滤轮次，为3时不再重新过滤
     * @return 过滤后的弹窗配置
     */
    List<PopAd> filterPopups(List<PopAd> showPopups, List<PopAd> orignPopups, int sessionType) {
        List<PopAd> tempPopups = new ArrayList<>();

        for (PopAd popup : orignPopups) {
            String adKey = getAdKey(popup);
            long showTime = PrefsStore.getInstance().getPopShowTime(adKey);
            // showTime is the stored time for this user and popup; the daily rules compare only
            // its formatted date with today's.
            String showDate = DurationFormatter.format(showTime, DurationFormatter.DATE_FORMAT);
            long now = System.currentTimeMillis() / 1000;

            // 根据type等条件匹配是否显示
            boolean valid = false;
            switch (popup.popType) {
                // 每次展示 | 只展示给所有用户
                case 0:
                // Types 0 and 2 always pass the frequency check; type 2's show count is still
                // incremented in showPopup.
                case 2:
                    valid = true;
                    break;
                // 每天一次
                case 1:
                    String nowDay = DurationFormatter.format(now, DurationFormatter.DATE_FORMAT);
                    valid = !nowDay.equals(showDate);
                    break;
                // 首次登录
                case 3:
                    // Compares raw values, not dates: any stored time other than exactly
                    // updateTime passes.
                    valid = popup.updateTime != showTime;
                    break;
                // 仅展示一定次数
                case 5:
                    // Example: with times 3 the check passes at counts 0 through 3, and showPopup
                    // adds one per show.
                    valid = PrefsStore.getInstance().getPopShowCount(adKey) <= popup.times;
                    break;
                // 每日仅展示一定次数
                case 6:
                    String nowDay2 = DurationFormatter.format(now, DurationFormatter.DATE_FORMAT);
                    // On a new date the count is reset to 1 before comparing; with times 2, counts
                    // 1 and 2 pass.
                    if (!nowDay2.equals(showDate)) {
                        PrefsStore.getInstance().setPopShowCount(adKey, 1);
                    }
                    valid = PrefsStore.getInstance().getPopShowCount(adKey) <= popup.times;
                    break;
                // Unknown types leave valid false, so the popup is dropped.
                default:
                    break;
            }

            if (valid) {
                String adKey1 = getAdKey(popup);
                String popShowDate = DurationFormatter.format(PrefsStore.getInstance().getPopShowTime(adKey1), DurationFormatter.DATE_FORMAT);
                String nowDate = DurationFormatter.format(System.currentTimeMillis() / 1000, DurationFormatter.DATE_FORMAT);
                // Example: remindDays 3 with daysBetween 1 skips the popup, while daysBetween 3 or
                // more lets it through to the conditions check.
                int remindDays = PrefsStore.getInstance().getPopRemindDays(adKey1);

                // 根据是否在展示过并且不再提醒的日期内来过滤
                boolean inRemindPeriod = DurationFormatter.daysBetween(popShowDate, nowDate) < remindDays;

                // 根据conditions匹配是否显示
                if (!inRemindPeriod && checkAllConditions(popup)) {
                    tempPopups.add(popup);
                }
            }
        }

        // 只保留第一个可展示的弹窗
        if (!StringUtils.isEmpty(tempPopups)) {
            // Only the head of the matched list survives, so callers always get zero or one popup,
            // in input order.
            PopAd showPopup = tempPopups.get(0);
            tempPopups.clear();
            if (showPopup != null) {
                tempPopups.add(showPopup);
            }
        } else {
            if (sessionType != 3) {
                filterPopups(showPopups, showPopups, 3);
            }
        }
        return tempPopups;
    }

    /**
     * 处理展示逻辑
     *
     * @param context
     * @param adInfo
     */
    void showPopup(Context context, PopAd adInfo) {
        try {
            // 将即将展示的剔除
            if (popups != null && !popups.isEmpty()) {
                // Removal uses PopAd equality; the shown entry leaves the queue so the dismiss
                // listener moves on to the next one.
                popups.remove(adInfo);
            }


            // Counts rise for types 2, 5 and 6 only, feeding the limits checked in filterPopups
            // cases 5 and 6.
            switch (adInfo.popType) {
                // 以下类型在弹窗展示时累加展示次数
                case 2:
                case 5:
                case 6:
                    String key = getAdKey(adInfo);
                    int showCount = PrefsStore.getInstance().getPopShowCount(key);
                    showCount += 1;
                    PrefsStore.getInstance().setPopShowCount(key, showCount);
                    break;
            }

            // 保存当前正在展示的弹窗ID
            PrefsStore.getInstance().setUnifiedDialogId(adPosition, adInfo.popId);

            // 未登录时先关闭当前弹窗
            if (!CoreApi.isLogin()) {
                dismissCurrent();
            }
            // 设置广告和监听
            floatView = new AdDialog(context).setAdInfo(adInfo).setDismissListener(new PopupDismissListener(this, context));
            // 展示
            floatView.onShow();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历所有条件
     *
     * @param popAd
     * @return 是否通过
     */
    private boolean checkAllConditions(PopAd popAd) {
        // No conditions means a pass. Every condition is evaluated even after one fails, and the
        // result is their AND.
        boolean allMatch = true;
        if (popAd.conditions != null && !popAd.conditions.isEmpty()) {
            List<Boolean> results = new ArrayList<>();
            for (AdCondition condition : popAd.conditions) {
                results.add(checkCondition(condition));
            }

            for (Boolean result : results) {
                allMatch = allMatch && result;
            }
        }
        return allMatch;
    }

    /**
     * 检查任务记录中是否包含在今日已经展示过
     */
    boolean isShownToday() {
        // Reads the per-position time that PopupAdCallback saves right after calling this method;
        // the times are in seconds, not milliseconds.
        String key = "_last_show_time" + adPosition;
        long lastShowTime = PrefsStore.getInstance().getPopShowTime(key);
        String lastShowDate = DurationFormatter.format(lastShowTime, DurationFormatter.DATE_FORMAT);
        long now = System.currentTimeMillis() / 1000;
        String nowDate = DurationFormatter.format(now, DurationFormatter.DATE_FORMAT);
        return nowDate.equals(lastShowDate);
    }

    /**
     * 检查条件是否匹配
     */
    private boolean checkCondition(AdCondition condition) {
        boolean valid = true;
        // A null condition, a value that is "0" or empty, or a missing userConfig each count as a
        // match.
        if (condition == null) return valid;
        int conditionType = condition.conditionType;
        String conditionValue = condition.conditionValue;
        int symbol = condition.symbol;
        if (conditionValue.equals("0") || TextUtils.isEmpty(conditionValue) || userConfig == null) {
            return valid;
        }

        try {
            switch (conditionType) {
                // For flag types 1 to 4, value "1" needs the flag set, "2" needs it clear, and any
                // other value fails.
                case 1:
                    // 首次注册
                    valid = (userConfig.firstRegister && conditionValue.equals("1")) || (!userConfig.firstRegister && conditionValue.equals("2"));
                    break;
                case 2:
                    // 首次登录
                    valid = (userConfig.firstLogin && conditionValue.equals("1")) || (!userConfig.firstLogin && conditionValue.equals("2"));
                    break;
                case 3:
                    // 首次充值
                    valid = (userConfig.firstRecharge && conditionValue.equals("1")) || (!userConfig.firstRecharge && conditionValue.equals("2"));
                    break;
                case 4:
                    // 从未充值
                    valid = (userConfig.neverRecharge && conditionValue.equals("1")) || (!userConfig.neverRecharge && conditionValue.equals("2"));
                    break;
                case 5:
                    // 用户等级
                    valid = conditionValue.equals(userConfig.userLevel);
                    break;
                case 6:
                    // 用户年龄组
                    if (conditionValue.contains(",")) {
                        try {
                            String[] ageGroup = conditionValue.split(",");
                            // A list such as "a,b" matches either entry; a bare "," splits to an
                            // empty array, leaving valid true.
                            if (ageGroup.length > 0) {
                                List<String> ageList = Arrays.asList(ageGroup);
                                valid = ageList.contains(userConfig.ageGroup);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        valid = conditionValue.equals(userConfig.ageGroup);
                    }
                    break;
                case 7:
                    // 累计消费
                    double cValue = Double.parseDouble(conditionValue);
                    // A value that fails to parse is caught below and leaves valid true. Symbols
                    // other than 1, 3 and 4 fall through into case 8 and then case 9, which
                    // reparse the same value.
                    switch (symbol) {
                        case 1:
                            // 等于
                            return userConfig.totalConsume == cValue;
                        case 3:
                            // 大于
                            return userConfig.totalConsume > cValue;
                        case 4:
                            // 小于
                            return userConfig.totalConsume < cValue;
                    }
                    // 其他比较符时继续按次数判断
                case 8:
                    // 重复消费/充值次数
                    int cCount = Integer.parseInt(conditionValue);
                    switch (symbol) {
                        case 1:
                            // 等于
                            return userConfig.repeatCount == cCount;
                        case 3:
                            // 大于
                            return userConfig.repeatCount > cCount;
                        case 4:
                            // 小于
                            return userConfig.repeatCount < cCount;
                    }
                    // 其他比较符时继续按登录状态判断
                case 9:
                    // 是否登录
                    int loginStatus = Integer.parseInt(conditionValue);
                    // Value 1 matches a logged-in user and 0 a logged-out one; any other number
                    // never matches.
                    valid = (CoreApi.isLogin() ? 1 : 0) == loginStatus;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * @param adPosition    配置ID
     * @param requestKey    请求标识
     */
    public final void loadPopups(Context context, int adPosition, int requestKey) {
        Logger.log("getActivityAds", "" + adPosition);
        // Stored before the request so that the callback and showPopup use this position.
        this.adPosition = adPosition;
        // 账号变化时清空已请求记录
        Account userInfo = CoreApi.getUserInfo();
        String alias = null;
        if (userInfo != null) alias = userInfo.alias;
        // Objects.equals treats two nulls as equal, so staying without user info keeps the
        // recorded keys.
        if (!Objects.equals(lastUserId, alias)) requestedPositions.clear();
        lastUserId = alias;

        // A request key already present skips the network call, even for a different adPosition,
        // though adPosition above is still overwritten.
        if (!requestedPositions.contains(requestKey)) {
            requestedPositions.add(requestKey);

            ApiClient.getPopUp(adPosition, new PopupAdCallback(this, context));
        }
    }

    public final void dismissCurrent() {
        // Does nothing before the first popup has been shown.
        if (floatView != null) {
            floatView.dismissDialog();
        }
    }
}
