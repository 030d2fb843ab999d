/*
 * Turns a coupon-list server response into changes on its CouponListView. The callback keeps the
 * page number it was created for and writes into the view's package-visible coupon list, page
 * counter, adapter and retry text. On failure the list is hidden and the retry text is shown. On
 * success the coupons are first parsed into a temporary list. A page-1 reply replaces the stored
 * coupons, and any non-empty page advances view.page so that the next load asks for the following
 * page.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//Implementation of ResponseCallback callback
// 优惠券列表请求回调接口实现
final class CouponListCallback extends ResponseCallback {
    private CouponListView view;
    /**
     * The page this request asked for, fixed at construction so that the reply can later be
     * compared with the view's page counter.
     */
    private int requestPage;

    CouponListCallback(CouponListView view, int requestPage) {
        this.view = view;
        this.requestPage = requestPage;
    }

    @Override
    public final void onFailure(int errorCode, String message) {
        if (!TextUtils.isEmpty(message)) StringUtils.showToast(message);
        view.listView.finishLoading();
        view.listView.setVisibility(View.INVISIBLE);
        view.emptyView.setVisibility(View.VISIBLE);
        // With a message "Timeout" the text reads that message, a line break, then the retry
        // prompt; an empty or null message leaves only the prompt.
        view.emptyView.setText(TextUtils.isEmpty(message) ? LocaleStrings.clickToRetry : message + "\n" + LocaleStrings.clickToRetry);
    }

    @Override
    public final void onSuccess(JsonResponse jsonResponse) {
        // A later-page response that no longer matches the page being asked for is outdated.
        if (requestPage != 1 && requestPage != view.page) return;
        view.listView.finishLoading();
        // Every current success callback hides the retry text and shows the list, even when isSuccess() is
        // false.
        view.emptyView.setVisibility(View.INVISIBLE);
        view.listView.setVisibility(View.VISIBLE);
        // Parsing into a separate list means a JSONException partway through leaves view.coupons
        // exactly as it was.
        List<Coupon> temoCoupons = new ArrayList<>();
        if (jsonResponse.isSuccess()) {
            try {
                JSONArray list = jsonResponse.getArray("list");
                // A missing "list" array leaves the coupons, the page counter and the adapter
                // untouched.
                if(null != list) {
                    int l = list.length();
                    for (int i = 0; i < l; i++) {
                        temoCoupons.add(new Coupon(list.getJSONObject(i)));
                    }
                    if (requestPage == 1) {
                        view.coupons.clear();
                    }
                    if (temoCoupons.size() > 0) {
                        view.coupons.addAll(temoCoupons);
                        // Only a non-empty page advances the counter. After page 2 arrives with
                        // items, view.page is 3 and the next load-more asks for page 3; an empty
                        // page leaves the counter where it is.
                        view.page++;
                        view.listView.setNoMoreData(false);
                    } else {
                        if (requestPage == 1) {
                            view.listView.showEmpty();
                        } else {
                            view.listView.showNoMore();
                        }
                    }
                    view.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                Logger.logError(e);
            }
        } else {
            StringUtils.showToast(jsonResponse.getMessage());
        }
    }
}
