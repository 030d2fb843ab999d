package com.c3733.sdk.core.message;

import com.cloudplay.messagesdk.MessageHandler;

/**
 * Hands the channel's messages to the SDK's MessageListener.
 */
final class MessageHandlerAdapter implements MessageHandler {
    private MessageManager manager;
    private MessageListener listener;

    MessageHandlerAdapter(MessageManager manager, MessageListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
