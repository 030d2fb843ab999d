/*
 * Fills WelfareTaskView's third section, taskItems, from the newcomer-task response, with one
 * TaskItem per non-empty key of "list". It sets up the section's collapse state exactly as the
 * daily-task callback does. Unlike the other two list callbacks, it also shows or hides the whole
 * section, meaning the header frame and the list together, depending on whether any rows were
 * parsed.
 */
package com.c3733.sdk.core.ui.earn;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.TaskItem;

import java.util.Iterator;

import org.json.JSONObject;

final class TaskListCallback extends ResponseCallback {
    private WelfareTaskView page;

    TaskListCallback(WelfareTaskView parent) {
        this.page = parent;
    }

    @Override
    public final void onFailure(int code, String message) {
        super.onFailure(code, message);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        page.loading = false;
        if (response.isSuccess()) {
            page.taskItems.clear();
            JSONObject list = response.getJsonObject("list");
            if (list != null) {
                // A thrown exception stops parsing at that key. Rows already added are kept, and
                // the section logic below still applies.
                try {
                    Iterator<String> keys = list.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        list.get(key);
                        if (!TextUtils.isEmpty(key)) {
                            page.taskItems.add(new TaskItem(list.optJSONObject(key), key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, 5 rows collapse behind the more button, while 2 rows show expanded
                // and the button is removed.
                if (page.taskItems != null && page.taskItems.size() > 3) {
                    page.taskMoreButton.setVisibility(View.VISIBLE);
                    page.taskAdapter.setExpanded(false);
                    page.taskMoreButton.setText(LocaleStrings.expandMore);
                    Drawable arrow = ResourceLoader.getDrawable("ic_earn_check_more_down");
                    arrow.setBounds(0, 0, page.scaleTo750(16), page.scaleTo750(16));
                    page.taskMoreButton.setCompoundDrawables(null, null, arrow, null);
                } else {
                    page.taskAdapter.setExpanded(true);
                    page.taskMoreButton.setVisibility(View.GONE);
                    if (page.taskMoreButton != null) {
                        page.contentLayout.removeView(page.taskMoreButton);
                    }
                }
                page.taskAdapter.notifyDataSetChanged();
            }
            // Runs whenever the response succeeds, even with no "list" object. In that case the
            // cleared list is empty, so the section header, list and more button are all hidden.
            if (page.taskItems != null && !page.taskItems.isEmpty()) {
                page.taskSectionList.setVisibility(View.VISIBLE);
                page.taskSection.setVisibility(View.VISIBLE);
            } else {
                page.taskSectionList.setVisibility(View.GONE);
                page.taskSection.setVisibility(View.GONE);
                page.taskMoreButton.setVisibility(View.GONE);
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
