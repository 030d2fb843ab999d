package com.c3733.sdk.core.message;

import com.cloudplay.messagesdk.SendMessageListener;

/**
 * Hands the channel's send result to the SDK's SendCallback.
 */
final class SendMessageAdapter implements SendMessageListener {
    private MessageManager manager;
    private SendCallback callback;

    SendMessageAdapter(MessageManager manager, SendCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onFailed(String message) {
        if (callback != null) {
            callback.onFailed(message);
        }
    }
}
