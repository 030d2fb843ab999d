package com.game.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.c3733.sdk.core.reward.Logger;

/**
 * Hears the "sdk.action.crash" broadcast and submits the pending reports, as
 * extend(EXTEND_SUBMIT_EXCEPTION) does.
 */
final class ReceiverCallback extends BroadcastReceiver {
    private CoreApi api;

    ReceiverCallback(CoreApi api) {
        this.api = api;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.log("crash", String.valueOf(intent.getExtras()));
        api.extend(CoreApi.EXTEND_SUBMIT_EXCEPTION);
    }
}
