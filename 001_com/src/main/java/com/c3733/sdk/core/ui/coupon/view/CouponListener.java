/*
 * Declares no methods; CouponCard's constructor takes an instance and stores it.
 */
package com.c3733.sdk.core.ui.coupon.view;

public interface CouponListener {
}
