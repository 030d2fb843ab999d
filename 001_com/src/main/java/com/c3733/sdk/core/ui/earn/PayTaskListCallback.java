/*
 * Turns the achievement-list response into rows for WelfareTaskView's second section. On success
 * it rebuilds payTasks from the "sign" and "pay" parts of "list". It then sets the section's
 * expand state and more button, and refreshes payAdapter. It writes straight into the view's
 * package-private fields, so it has to run on the thread that owns those views. A response that
 * reports failure only shows the server message as a toast and leaves the list as it was.
 */
package com.c3733.sdk.core.ui.earn;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.TaskItem;

import org.json.JSONArray;
import org.json.JSONObject;

final class PayTaskListCallback extends ResponseCallback {
    private WelfareTaskView page;

    PayTaskListCallback(WelfareTaskView parent) {
        this.page = parent;
    }

    @Override
    public final void onFailure(int code, String message) {
        // Delegates entirely to ResponseCallback's handling.
        super.onFailure(code, message);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        page.loading = false;
        if (response.isSuccess()) {
            // Cleared before parsing so a refresh replaces the rows instead of appending to them.
            // The sign entry, when present, is always first, followed by the pay entries in array
            // order.
            page.payTasks.clear();
            JSONObject list = response.getJsonObject("list");
            if (list != null) {
                JSONObject signData = list.optJSONObject("sign");
                // The sign entry is added only when mission_info is an object.
                if (signData != null && signData.optJSONObject("mission_info") != null) {
                    JSONObject missionInfo = signData.optJSONObject("mission_info");
                    TaskItem item = new TaskItem(missionInfo, signData.optString("total"), "sign");
                    // Its display name is replaced with fixed text around needValue.
                    item.name = "累计签到" + item.needValue + "次";
                    page.payTasks.add(item);
                }
                JSONObject payData = list.optJSONObject("pay");
                if (payData != null) {
                    JSONArray missions = payData.optJSONArray("mission_info");
                    if (missions != null && missions.length() > 0) {
                        for (int i = 0; i < missions.length(); i++) {
                            // Array elements that are not JSON objects are skipped, so they
                            // produce no row.
                            if (missions.optJSONObject(i) != null) {
                                page.payTasks.add(new TaskItem(missions.optJSONObject(i), payData.optString("total"), "pay"));
                            }
                        }
                    }
                }
                // More than three rows start collapsed behind the more button. For example, one
                // sign entry plus three pay entries gives 4 rows, which collapse. Exactly 3 rows
                // are shown expanded, and the button is removed from contentLayout.
                if (page.payTasks != null && page.payTasks.size() > 3) {
                    page.payMoreButton.setVisibility(View.VISIBLE);
                    page.payAdapter.setExpanded(false);
                    page.payMoreButton.setText(LocaleStrings.expandMore);
                    Drawable arrow = ResourceLoader.getDrawable("ic_earn_check_more_down");
                    // setCompoundDrawables uses the bounds as given, so a freshly loaded drawable
                    // needs them set first.
                    arrow.setBounds(0, 0, page.scaleTo750(16), page.scaleTo750(16));
                    page.payMoreButton.setCompoundDrawables(null, null, arrow, null);
                } else {
                    page.payAdapter.setExpanded(true);
                    page.payMoreButton.setVisibility(View.GONE);
                    if (page.payMoreButton != null) {
                        page.contentLayout.removeView(page.payMoreButton);
                    }
                }
                page.payAdapter.notifyDataSetChanged();
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
