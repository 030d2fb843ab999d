/*
 * Creates the single CouponManager when this holder class is first initialized, which the JVM does
 * once and thread-safely on the first getInstance call.
 */
package com.c3733.sdk.core.reward;

final class CouponManagerHolder {

    static final CouponManager instance = new CouponManager();

}
