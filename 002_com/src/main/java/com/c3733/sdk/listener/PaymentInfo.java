package com.c3733.sdk.listener;

/**
 * 支付结果
 */
public class PaymentInfo {
    public double amount;
    public String msg;
}
