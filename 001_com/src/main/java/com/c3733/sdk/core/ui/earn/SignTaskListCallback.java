/*
 * Rebuilds WelfareTaskView's first section, signTasks, from the daily-task response. Each
 * non-empty key of the "list" object becomes one TaskItem carrying that key and its value, in the
 * order the object's keys() returns them. It then applies the same more-than-three collapse rule
 * as the other section callbacks and notifies signAdapter. A response that reports failure only
 * shows its message as a toast.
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

final class SignTaskListCallback extends ResponseCallback {
    private WelfareTaskView page;

    SignTaskListCallback(WelfareTaskView parent) {
        this.page = parent;
    }

    @Override
    public final void onFailure(int code, String message) {
        super.onFailure(code, message);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        // Of the four callbacks, only this one calls refreshLayout.setRefreshing(false).
        page.refreshLayout.setRefreshing(false);
        LoadingDialogs.dismiss();
        page.loading = false;
        if (response.isSuccess()) {
            page.signTasks.clear();
            JSONObject list = response.getJsonObject("list");
            if (list != null) {
                // Any exception here ends the loop early but is only logged. Rows added before it
                // stay, and the collapse logic below still runs on them.
                try {
                    Iterator<String> keys = list.keys();
                    while (keys.hasNext()) {
                        Object key = keys.next();
                        list.get((String) key);
                        if (!TextUtils.isEmpty((String) key)) {
                            // optJSONObject yields null when a key's value is not an object, and
                            // that null is passed on to TaskItem as is.
                            this.page.signTasks.add(new TaskItem(list.optJSONObject((String) key), (String) key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With 4 or more rows the adapter collapses, and the button shows the expand label
                // and a down arrow. With 0 to 3 rows the list is fully expanded and the button is
                // taken out of the layout.
                if (this.page.signTasks != null && this.page.signTasks.size() > 3) {
                    this.page.signMoreButton.setVisibility(View.VISIBLE);
                    this.page.signAdapter.setExpanded(false);
                    this.page.signMoreButton.setText(LocaleStrings.expandMore);
                    Drawable arrow = ResourceLoader.getDrawable("ic_earn_check_more_down");
                    arrow.setBounds(0, 0, this.page.scaleTo750(16), this.page.scaleTo750(16));
                    this.page.signMoreButton.setCompoundDrawables(null, null, arrow, null);
                } else {
                    this.page.signAdapter.setExpanded(true);
                    this.page.signMoreButton.setVisibility(View.GONE);
                    if (this.page.signMoreButton != null) {
                        this.page.contentLayout.removeView(this.page.signMoreButton);
                    }
                }
                this.page.signAdapter.notifyDataSetChanged();
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
