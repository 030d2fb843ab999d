/*
 * Receives the return URL of an H5 payment on the main thread.
 */
package com.c3733.sdk.core.reward;

public interface ReturnUrlListener {
    void onReturnUrl(String returnUrl);
}
