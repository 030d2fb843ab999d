/*
 * One VIP price row, a level title and a recharge amount, built by NewsDetail.
 */
package com.c3733.sdk.core.model;

public final class PriceLevel {
    public String levelTitle;
    public String recharge;
}
