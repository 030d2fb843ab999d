package com.game.sdk.core;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.support.TrackingManager;
import com.c3733.sdk.utils.SDKUtil;

/**
 * Receives the init config: a success reply is applied to SdkConfig (and ad-attribution tracking
 * starts) before the core and the host hear that init is done; anything else reports an init
 * failure.
 */
final class InitCallback extends ResponseCallback {
    private CoreApi api;

    InitCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onSuccess(JsonResponse resp) {
        if (resp == null || !resp.isSuccess()) {
            onFailure(resp == null ? -1 : resp.getCode(), resp == null ? null : resp.getMessage());
            return;
        }
        SdkConfig.applyConfig(resp);
        // the ad-attribution config (ad_report) arrives with the init config
        TrackingManager.getInstance().reportInit();
        api.onInitComplete();
        SDKUtil.initSuccess();
    }

    @Override
    public final void onFailure(int code, String msg) {
        api.initFailure();
        SDKUtil.initFailure(msg);
    }
}
