/*
 * Handles one page response for RecordListView. It turns the list array into ArticleDetail items
 * and updates the owner's records, page counter and list footer state. Every outcome first
 * dismisses the loading dialog and stops the list's loading indicator.
 */
package com.c3733.sdk.core.ui.speed;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.ArticleDetail;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PageResponseCallback extends ResponseCallback {
    private RecordListView owner;
    /**
     * Page number this request asked for; 1 marks a refresh that replaces the existing records.
     */
    private int            page;

    PageResponseCallback(RecordListView r, int page) {
        owner = r;
        this.page = page;
    }

    @Override public final void onFailure(int statusCode, final String responseString) {
        LoadingDialogs.dismiss();
        owner.listView.finishLoading();
        StringUtils.showToast(responseString);
    }

    @Override public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        owner.listView.finishLoading();
        if (response.isSuccess()) {
            List<ArticleDetail> infos = new ArrayList<>();
            JSONArray items = response.optArray("list");
            final int len = items == null ? 0 : items.length();
            for (int i = 0; i < len; i++) {
                JSONObject obj = items.optJSONObject(i);
                infos.add(new ArticleDetail(obj));
            }
            // Page 1 clears the records even when the new result is empty, so a refresh with no
            // items leaves an empty list behind the empty view.
            if (page == 1) {
                owner.records.clear();
            }
            // The counter advances only when items arrive. A refresh returning 10 items moves
            // pageIndex from 1 to 2, while an empty later page leaves it unchanged and shows the
            // no-more-data footer.
            if (infos.size() > 0) {
                owner.records.addAll(infos);
                owner.pageIndex++;
                owner.listView.setNoMoreData(false);
            } else if (page == 1) {
                owner.listView.showEmptyView();
            } else {
                owner.listView.showNoMoreData();
            }
            owner.adapter.notifyDataSetChanged();
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
