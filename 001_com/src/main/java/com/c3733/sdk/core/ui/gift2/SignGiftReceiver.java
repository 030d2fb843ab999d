/*
 * Broadcast receiver that calls its refresh callback only when the intent's game_id extra is
 * non-empty and equals the game id in the SDK configuration. Broadcasts for other game ids, and
 * those without the extra, are ignored.
 */
package com.c3733.sdk.core.ui.gift2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.game.sdk.core.SdkConfig;

final class SignGiftReceiver extends BroadcastReceiver {

    private final RefreshCallback callback;

    public SignGiftReceiver(RefreshCallback r) {
        callback = r;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String gameId = intent.getStringExtra("game_id");
        if (!TextUtils.isEmpty(gameId) && gameId.equals(SdkConfig.getInstance().gameId) && this.callback != null) {
            this.callback.onRefresh();
        }
    }
}
