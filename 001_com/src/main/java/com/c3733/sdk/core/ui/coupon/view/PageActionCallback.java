/*
 * Handles a coupon tapped in a list page. When the Integer argument is 2, coupon types 1 and 2
 * open the VIP or savings-card URL through CouponTabView.openLink, and other types do nothing. Any
 * other argument forwards the coupon to the tab view's actionListener, if one is set. Objects that
 * are not Coupons are ignored.
 */
package com.c3733.sdk.core.ui.coupon.view;

import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.PayChannels;

// Implementation of ItemActionCallback to handle coupon list actions
// 对优惠券列表的回调接口进行实现，用来处理优惠券列表请求动作
final class PageActionCallback implements com.c3733.sdk.core.reward.callback.ItemActionCallback {
    private CouponTabView owner;

    PageActionCallback(CouponTabView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object integer, Object object) {
        Integer position = (Integer) integer;
        if (object instanceof Coupon) {
            Coupon coupon = (Coupon) object;
            if (position == 2) {
                if (coupon.type == 1) {
                    owner.openLink(PayChannels.getVipUrl(), true, "Svip");
                } else if (coupon.type == 2) {
                    owner.openLink(PayChannels.getSqkUrl(), true, "SavingsCard");
                }
            } else {
                if (owner.actionListener != null) {
                    owner.actionListener.onCouponClick(coupon, position);
                }
            }
        }
    }
}
