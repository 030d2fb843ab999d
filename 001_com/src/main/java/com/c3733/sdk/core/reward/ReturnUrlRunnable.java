/*
 * Runs on the main looper after PayReturnDispatcher posts it, and passes the captured return URL
 * to that dispatcher's listener.
 */
package com.c3733.sdk.core.reward;

final class ReturnUrlRunnable implements Runnable {
    private PayReturnDispatcher	owner;
    private String 				returnUrl;

    ReturnUrlRunnable(PayReturnDispatcher owner, String returnUrl) {
        this.owner = owner;
        this.returnUrl = returnUrl;
    }

    @Override
    public final void run() {
        owner.listener.onReturnUrl(returnUrl);
    }
}
