/*
 * Applies the result of one OrderListView page request to that view. A failure shows the error and
 * a retry prompt in place of the list. A successful response is parsed into AuthUrls rows, which
 * replace the rows when loadType is 1 and are appended otherwise. loadType is the page number that
 * OrderListView.loadPage passed in.
 */
package com.c3733.sdk.core.ui.floatbox;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.AuthUrls;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PageLoadCallback extends ResponseCallback {
    private OrderListView owner;
    private int loadType;

    PageLoadCallback(OrderListView owner, int loadType) {
        this.owner = owner;
        this.loadType = loadType;
    }

    @Override
    public final void onFailure(int code, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            StringUtils.showToast(errMsg);
        }
        owner.refreshList.finishRefresh();
        owner.refreshList.setVisibility(View.INVISIBLE);
        owner.emptyView.setVisibility(View.VISIBLE);
        // Example: errMsg timeout gives timeout, a line break, then the retry text. An empty
        // errMsg leaves just the retry text.
        owner.emptyView.setText((TextUtils.isEmpty(errMsg) ? "" : errMsg + "\n") + LocaleStrings.clickToRetry);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        owner.refreshList.finishRefresh();
        owner.emptyView.setVisibility(View.INVISIBLE);
        owner.refreshList.setVisibility(View.VISIBLE);
        List<AuthUrls> items = new ArrayList<>();
        // By this point the list is already visible again. A non-success response only shows a
        // toast and keeps the old rows.
        if (response.isSuccess()) {
            try {
                JSONArray dataJSON = response.getDataArray();
                int length = dataJSON.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = dataJSON.getJSONObject(i);
                    AuthUrls item = new AuthUrls(object);
                    items.add(item);
                }
                // Clearing happens only after the whole array has parsed, so a JSONException from
                // a bad element leaves the old rows untouched.
                if (loadType == 1) { //刷新
                    owner.items.clear();
                }
                if (items.size() > 0) {
                    owner.items.addAll(items);
                    // Advances once per non-empty page, whatever its size. Example: a page-3
                    // result sets page to 4 for the next load-more.
                    owner.page++;
                    owner.refreshList.setNoMoreData(false);
                } else {
                    if (loadType == 1) { //刷新
                        owner.refreshList.showEmpty();
                    } else {
                        owner.refreshList.showNoMoreData();
                    }
                }
                owner.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Logger.logException(e);
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
