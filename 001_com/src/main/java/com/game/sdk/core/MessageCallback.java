package com.game.sdk.core;

import com.c3733.sdk.core.message.MessageListener;
import com.c3733.sdk.core.reward.Logger;

/**
 * Messages from the cloud host: each one is shown to the player.
 */
final class MessageCallback implements MessageListener {
    private CoreApi api;

    MessageCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onMessage(String message) {
        Logger.log("cloud message", message);
        StringUtils.showMessage(message);
    }
}
