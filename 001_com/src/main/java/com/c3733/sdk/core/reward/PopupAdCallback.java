/*
 * Handles the popup-config response for one ad position. It stores the user data on the manager
 * and builds the popup list. It then resumes the rotation after the popup ID saved by the previous
 * showPopup call. The candidates go through filterPopups, with a fallback pass over the full list
 * when nothing survives, and the one popup left is shown. Any exception, including a JSON error,
 * is printed and the response is dropped.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.model.PopAd;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.UserConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class PopupAdCallback extends ResponseCallback {
    private PopupAdManager manager;
    private Context context;

    PopupAdCallback(PopupAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onFailure(int statusCode, String desc) {
        super.onFailure(statusCode, desc);
    }

    @Override
    public final void onSuccess(String data) {
        JsonResponse resp = new JsonResponse(data);

        // userConfig is replaced before filtering because checkCondition reads it; if this line
        // throws, the catch skips the whole popup flow.
        try {
            // 获取用户配置
            manager.userConfig = new UserConfig(resp.getJsonObject("user_data"));

            // 获取弹窗配置
            JSONArray popups = resp.getJsonArray("popup_config");
            // A missing or empty popup_config leaves manager.popups as it was and shows nothing.
            if (popups != null && popups.length() > 0) {
                manager.popups = new ArrayList<>();
                // tempPopups keeps the full ordered list, which the reset and fallback passes
                // below need after manager.popups is replaced.
                List<PopAd> tempPopups = new ArrayList<>();
                for (int i = 0; i < popups.length(); i++) {

                    PopAd popAd = new PopAd(popups.getJSONObject(i));
                    manager.popups.add(popAd);
                    tempPopups.add(popAd);
                }


                // 上次展示的弹窗ID
                String shownPopupId = PrefsStore.getInstance().getUnifiedDialogId(manager.adPosition);

                // 最后进过清洗后即将展示的弹窗配置
                List<PopAd> showPopups = new ArrayList<>();
                if (!TextUtils.isEmpty(shownPopupId)) {

                    // If no ID matches, lastIndex stays -1 and the rotation starts at the first
                    // entry; with duplicate IDs the last match wins.
                    int lastIndex = -1;
                    for (int i = 0; i < manager.popups.size(); i++) {
                        PopAd popup = manager.popups.get(i);
                        if (popup != null && !TextUtils.isEmpty(popup.popId) && shownPopupId.equals(popup.popId)) {
                            lastIndex = i;
                        }
                    }

                    // 当上次展示的id为列表的最后一个时，重头开始展示
                    if (lastIndex == manager.popups.size() - 1) {
                        showPopups.addAll(manager.popups);
                    } else {
                        // Example: with popups [A, B, C] and saved ID B, lastIndex is 1 and
                        // subList(2, 3) yields [C]; a saved C takes the branch above and restarts
                        // at [A, B, C].
                        List<PopAd> list = manager.popups.subList(lastIndex + 1, manager.popups.size());
                        showPopups.addAll(list);
                    }
                } else {
                    showPopups.addAll(manager.popups);
                }

                // This must run before the per-position time is saved below, or it would report
                // today. On the first load of a day, the rotation is discarded and the full list
                // is used from the start.
                boolean once = manager.isShownToday();
                if (!once) {
                    showPopups.clear();
                    showPopups.addAll(tempPopups);

                    // 清空上次展示的弹窗id，用于重新展示首条
                    PrefsStore.getInstance().setUnifiedDialogId(manager.adPosition, "");
                }

                // 保存当前时间
                PrefsStore.getInstance().setPopShowTime("_last_show_time" + manager.adPosition, System.currentTimeMillis() / 1000);
                // 将所有弹窗配置和即将展示的配置传入过滤
                manager.popups = manager.filterPopups(tempPopups, showPopups, 0);
                // 如果弹窗数为空，则清空正在展示id，展示第一条
                if (StringUtils.isEmpty(manager.popups)) {
                    // 清空上次展示的弹窗id，用于重新展示首条
                    PrefsStore.getInstance().setUnifiedDialogId(manager.adPosition, "");
                    // Example: the rotation resumed at [C] but C was filtered out, so this pass
                    // over [A, B, C] can still pick A or B.
                    manager.popups = manager.filterPopups(tempPopups, tempPopups, 1);
                }

                // 展示第一个
                if (!manager.popups.isEmpty()) {
                    // Only the first entry is shown; showPopup removes it from manager.popups, and
                    // the dismiss listener shows whatever remains.
                    manager.showPopup(context, manager.popups.get(0));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
