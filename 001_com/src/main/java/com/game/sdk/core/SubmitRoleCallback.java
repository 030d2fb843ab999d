package com.game.sdk.core;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.Logger;

/**
 * Reply of reportRoleInfo: once the role is on the server the player is in the game, so the
 * enter-game work (float, certification callback, notices, popups) follows.
 */
final class SubmitRoleCallback extends ResponseCallback {
    private CoreApi api;

    SubmitRoleCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onSuccess(JsonResponse resp) {
        if (resp.isSuccess()) {
            CoreApi.onEnterGame();
        } else {
            Logger.log("submitRoleInfo", resp.getMessage());
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        Logger.log("submitRoleInfo", code + ":" + msg);
    }
}
