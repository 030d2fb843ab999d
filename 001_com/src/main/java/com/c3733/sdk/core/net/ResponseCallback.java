package com.c3733.sdk.core.net;

import com.c3733.sdk.core.reward.Logger;

/**
 * Result of one server call, delivered on the main thread. The raw reply text arrives first and is
 * parsed into a JsonResponse unless a subclass reads the text itself.
 */
public class ResponseCallback {

    public void onSuccess(String raw) {
        onSuccess(new JsonResponse(raw));
    }

    public void onSuccess(JsonResponse response) {
    }

    public void onFailure(int code, String msg) {
        Logger.warn("request failed", code + ":" + msg);
    }
}
