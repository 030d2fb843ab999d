package com.game.sdk.core;

import com.c3733.sdk.core.model.UnderageInfo;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;

/**
 * Reply of checkUnderagePop: when the server asks for the pop-up, the forced real-name /
 * anti-addiction dialog is shown. A verified player only gets the notice, an unverified one is
 * sent to verification.
 */
class UnderageCallback extends ResponseCallback {

    @Override
    public void onSuccess(JsonResponse resp) {
        if (resp == null || !resp.isSuccess()) {
            return;
        }
        UnderageInfo info = new UnderageInfo(resp);
        if (info.isPop()) {
            CoreApi.showForceDialog(info.getTitle(), info.getUnderageRule(), false, info.isAuthorized());
        }
    }
}
