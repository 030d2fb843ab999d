package com.c3733.sdk.core.net;

import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.core.reward.Logger;

/**
 * Hands a request's outcome to its callback on the main thread. A null callback drops it.
 */
final class ResponseDispatcher {
    private final ResponseCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;

    ResponseDispatcher(ResponseCallback callback) {
        this.callback = callback;
    }

    void setUrl(String url) {
        this.url = url;
    }

    void post(Runnable r) {
        handler.post(r);
    }

    void dispatchSuccess(final String raw) {
        Logger.debug("response", url);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(raw);
                }
            });
        }
    }

    void dispatchResponse(final JsonResponse response) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    void dispatchError(final int code, final String msg) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(code, msg);
                }
            });
        }
    }
}
