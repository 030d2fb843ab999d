/*
 * Handles the reply to the claim-coupons request started by CouponRedeemClickListener. The loading
 * dialog is dismissed in every case. A success reloads the current page and shows a bottom dialog
 * with the claimed count, while any other outcome shows the server message as a toast.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.callback.SelectCallback;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.dialog.BottomConfirmDialog;

/**
 * Reloads the list after a successful redeem request and announces the claimed count.
 */
class CouponRedeemCallback extends ResponseCallback implements SelectCallback {

    final CouponRedeemClickListener owner;

    CouponRedeemCallback(CouponRedeemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect() {
        // Called from the bottom dialog's select action, because this object is passed to that
        // dialog as its callback.
        owner.host.host.openMyCoupons();
    }

    @Override
    public final void onFailure(int statusCode, String message) {
        LoadingDialogs.dismiss();

        if (!StringUtils.isEmpty(message)) {
            StringUtils.showToast(message);
        }
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        LoadingDialogs.dismiss();

        if (response.isSuccess()) {
            owner.host.loadPage(owner.host.pageIndex);

            // The count comes from the response's getCount field and is formatted into the
            // localized claimed-count text.
            new BottomConfirmDialog(owner.host.getContext()).setContent(String.format(LocaleStrings.claimedVouchersCount,
                            response.getString("getCount")),
                    LocaleStrings.placedInMyVouchers, this).show();
        } else {
            StringUtils.showToast(response.getMessage());
        }
    }
}
