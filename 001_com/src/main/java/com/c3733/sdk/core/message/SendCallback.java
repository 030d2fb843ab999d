package com.c3733.sdk.core.message;

/**
 * Result of MessageManager.sendMessage2.
 */
public interface SendCallback {
    void onSuccess();

    void onFailed(String message);
}
