package com.game.sdk.core;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.support.TrackingManager;

/**
 * Reply of the device check after login: the checked player is handed to ad-attribution tracking.
 */
final class UserInfoCallback extends ResponseCallback {

    @Override
    public final void onSuccess(JsonResponse resp) {
        Account user = CoreApi.getUserInfo();
        if (resp.isSuccess() && user != null) {
            TrackingManager.getInstance().reportUniqueUserId(user.id);
            TrackingManager.getInstance().reportLogin(user.id);
        }
    }
}
