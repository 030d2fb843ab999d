package com.c3733.sdk.params;

/**
 * 支付参数
 */
public class PayParams {
    public double amount;
    public String order_id;
    public String productname;
    public String pay_params;

    @Override
    public String toString() {
        return "PayParams{amount=" + amount + ", order_id=" + order_id + ", productname=" + productname
                + ", pay_params=" + pay_params + "}";
    }
}
