/*
 * Handles the response for one page of the user's own gift cards in ListPanelView. Every outcome
 * dismisses the loading dialog and ends the pull-refresh. On success it rebuilds or extends the
 * panel's shared list, moves the page counter on and notifies the adapter.
 */
package com.c3733.sdk.core.ui.gift;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

final class ListPageCallback extends ResponseCallback {
    private ListPanelView owner;
    /**
     * The page this request asked for; page 1 means the list is replaced rather than extended.
     */
    private int page;

    ListPageCallback(ListPanelView owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onFailure(int code, String message) {
        LoadingDialogs.dismiss();
        owner.listView.finishRefresh();
        StringUtils.showToast(message);
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();
        owner.listView.finishRefresh();
        List<GiftCard> list = new LinkedList<>();
        if (response.isSuccess()) {
            JSONArray array = response.getArray("list");

            if (array != null) {
                int length = array.length();

                // Cards failing the check are moved to the front of the page.
                for (int i = 0; i < length; i++) {
                    // Because each such card is inserted at index 0, their order flips: cards A
                    // (no group), B (group) and C (no group) end up as C, A, B.
                    GiftCard item = new GiftCard(array.optJSONObject(i));
                    if (StringUtils.isNotEmpty(item.qqGroup)) {
                        list.add(item);
                    } else {
                        list.add(0, item);
                    }
                }

                if (page == 1) {
                    owner.items.clear();
                }


                // A non-empty page is appended and the next page number prepared; for example,
                // page 2 with three cards grows the list by three and moves owner.page from 2 to
                // 3.
                if (list.size() > 0) {
                    owner.items.addAll(list);
                    owner.page++;
                    owner.listView.setLoadingMore(false);
                } else if (page == 1) {
                    owner.listView.showEmpty();
                } else {
                    owner.listView.showNoMore();
                }

                owner.adapter.notifyDataSetChanged();
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
