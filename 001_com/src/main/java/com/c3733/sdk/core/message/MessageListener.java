package com.c3733.sdk.core.message;

/**
 * Receives each message the cloud side sends to the game.
 */
public interface MessageListener {
    void onMessage(String message);
}
