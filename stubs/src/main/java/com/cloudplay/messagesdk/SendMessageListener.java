package com.cloudplay.messagesdk;

/**
 * Stand-in for the cloud-game message channel's send result.
 */
public interface SendMessageListener {
    void onSuccess();

    void onFailed(String message);
}
