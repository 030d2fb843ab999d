package com.alipay.sdk.util;

/**
 * Stand-in for the Alipay SDK's H5 pay result (billing is not rebuilt here): the URL the pay page
 * returns to after paying; empty when nothing was paid.
 */
public class H5PayResultModel {
    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
