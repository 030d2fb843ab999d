/*
 * Applies a card-index response to the SignInView it was created for, where position is the page
 * that was requested. Both outcomes dismiss the dialog, end the refresh animation, clear loading
 * and refresh the footer through updateButton, which leaves the view ready for the next loadPage.
 */
package com.c3733.sdk.core.ui.gift2;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.GiftCard;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedList;
import java.util.List;

final class SignListResponseHandler extends ResponseCallback {

    private SignInView owner;
    /**
     * The page this request asked for. A value of 1 replaces the list, and any other value appends
     * to it.
     */
    private int position;

    SignListResponseHandler(SignInView view, int pos) {
        owner = view;
        position = pos;
    }

    @Override
    public final void onFailure(int code, String msg) {
        owner.totalCount = 0;
        LoadingDialogs.dismiss();
        owner.listView.finishRefresh();
        StringUtils.showToast(msg);
        owner.loading = false;
        // On failure the list is emptied and totalCount is zeroed, so the footer falls back to the
        // view-my-gifts label.
        owner.items.clear();
        owner.adapter.notifyDataSetChanged();
        owner.updateButton();
    }

    @Override
    public final void onSuccess(JsonResponse result) {
        LoadingDialogs.dismiss();
        owner.pendingRefresh = false;
        owner.listView.finishRefresh();
        List<GiftCard> cards = new LinkedList<>();
        if (result.isSuccess()) {
            try {
                JSONArray list = result.getJsonArray("list");
                // trueCount becomes the claimable count shown on the footer button.
                owner.totalCount = result.getInt("trueCount");
                if (list != null) {
                    int length = list.length();
                    for (int i = 0; i < length; i++) {
                        GiftCard card = new GiftCard(list.getJSONObject(i));
                        // 有QQ群的礼包排在前面
                        if (StringUtils.isEmpty(card.qqGroup)) {
                            cards.add(card);
                        } else {
                            // Inserting at index 0 reverses the order among such cards: if server
                            // order is A then B, both with groups, the list ends as B then A.
                            cards.add(0, card);
                        }
                    }
                    // The list is cleared only after the array is present, so a response without
                    // "list" leaves the old rows in place.
                    if (position == 1) {
                        owner.items.clear();
                    }
                    // page advances only when cards arrived. An empty later page leaves page
                    // unchanged and shows no-more, while an empty first page shows the empty
                    // state.
                    if (cards.size() > 0) {
                        owner.items.addAll(cards);
                        owner.page += 1;
                        owner.listView.finishLoadMore(false);
                    } else if (position == 1) {
                        owner.listView.showEmpty();
                    } else {
                        owner.listView.showNoMore();
                    }
                    owner.adapter.notifyDataSetChanged();
                }
            } catch (JSONException ex) {
                Logger.logError(ex);
                owner.loading = false;
            }
        } else {
            // A non-success result empties the list whichever page was requested.
            owner.totalCount = 0;
            owner.items.clear();
            owner.adapter.notifyDataSetChanged();
            StringUtils.showToast(result.getMessage());
        }
        owner.loading = false;
        owner.updateButton();
    }
}
