/*
 * Applies one page of the gift card index to PagedListView. It dismisses the loading dialog and
 * ends the pull-refresh. On a successful response it replaces or extends the shared list, then
 * notifies the adapter.
 */
package com.c3733.sdk.core.ui.gift;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class PagedPageCallback extends ResponseCallback {
    private PagedListView owner;
    private int page;

    PagedPageCallback(PagedListView owner, int page) {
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
        // Cleared on any delivered response, even one whose isSuccess is false, so the reload
        // triggered by visibility is not repeated.
        owner.needsReload = false;
        owner.listView.finishRefresh();
        List<GiftCard> list = new LinkedList<>();
        if (response.isSuccess()) {
            try {
                JSONArray array = response.getArray("list");

                if (array != null) {
                    int length = array.length();

                    // Cards failing the check are moved to the front of the page.
                    for (int i = 0; i < length; i++) {
                        // getJSONObject throws on an entry that is not an object; the catch then
                        // skips the whole page and leaves items, page and the adapter untouched.
                        GiftCard item = new GiftCard(array.getJSONObject(i));
                        if (StringUtils.isNotEmpty(item.qqGroup)) {
                            list.add(item);
                        } else {
                            list.add(0, item);
                        }
                    }

                    // Clearing only for page 1 makes a refresh replace the list, while later pages
                    // append to it.
                    if (page == 1) {
                        owner.items.clear();
                    }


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
            } catch (JSONException e) {
                Logger.error(e);
            }
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
