package com.cloudplay.messagesdk;

/**
 * Stand-in for the cloud-game message channel's receiver type: gets each message the cloud side
 * sends.
 */
public interface MessageHandler {
    void onMessage(String message);
}
