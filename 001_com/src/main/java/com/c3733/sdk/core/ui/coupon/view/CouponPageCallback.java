/*
 * Applies a paged coupon response to a CouponListView in the same way as CouponListCallback, with
 * three differences. Every reply is applied whatever the view's current page is. Failure only
 * hides the list. Neither path touches the retry text. The requested page still decides whether
 * the stored coupons are replaced, and whether an empty result shows the empty state or the
 * no-more state.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//ResponseCallback implementation for handling coupon pagination request success and failure
// 对优惠券分页请求回调接口进行实现
final class CouponPageCallback extends ResponseCallback {
    private CouponListView host;
    /**
     * Compared with 1 to tell a first-page load, which replaces the stored coupons, from a later
     * page, which appends to them.
     */
    private int requestPage;

    CouponPageCallback(CouponListView host, int requestPage) {
        this.host = host;
        this.requestPage = requestPage;
    }

    @Override
    public final void onFailure(int errorCode, String message) {
        if (!TextUtils.isEmpty(message)) StringUtils.showToast(message);
        host.listView.finishLoading();
        host.listView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onSuccess(JsonResponse jsonResponse) {
        host.listView.finishLoading();
        host.listView.setVisibility(View.VISIBLE);
        // Parsed into a separate list so that a JSONException partway through leaves host.coupons
        // unchanged.
        List<Coupon> temoCoupons = new ArrayList<>();
        if (jsonResponse.isSuccess()) {
            try {
                JSONArray list = jsonResponse.getArray("list");
                if(null != list) {
                    int l = list.length();
                    for (int i = 0; i < l; i++) {
                        temoCoupons.add(new Coupon(list.getJSONObject(i)));
                    }
                    if (requestPage == 1) {
                        host.coupons.clear();
                    }
                    if (temoCoupons.size() > 0) {
                        host.coupons.addAll(temoCoupons);
                        // Advanced only when items arrived, so the next load-more asks for the
                        // page after this one.
                        host.page++;
                        host.listView.setNoMoreData(false);
                    } else {
                        if (requestPage == 1) {
                            host.listView.showEmpty();
                        } else {
                            host.listView.showNoMore();
                        }
                    }
                    // Runs only when a "list" array was present; a missing array changes nothing
                    // on screen.
                    host.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                Logger.logError(e);
            }
        } else {
            StringUtils.showToast(jsonResponse.getMessage());
        }
    }
}
