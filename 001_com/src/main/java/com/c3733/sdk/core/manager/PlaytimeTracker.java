package com.c3733.sdk.core.manager;

import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.core.model.UnderageInfo;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.reward.DeviceStateTracker;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;

/**
 * Anti-addiction playtime: while running, every heartbeat (SdkConfig.getHeartbeat() seconds)
 * adds the foreground time to the session's playtime and sends it to the server, which answers
 * with the underage pop-up when the limit is reached.
 */
public final class PlaytimeTracker {
    private static final PlaytimeTracker instance = new PlaytimeTracker();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long playSeconds;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            long heartbeat = SdkConfig.getHeartbeat();
            if (DeviceStateTracker.getInstance().isForeground()) {
                playSeconds += heartbeat;
                ApiClient.checkUnderagePop(false, playSeconds, new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonResponse resp) {
                        if (resp == null || !resp.isSuccess()) return;
                        UnderageInfo info = new UnderageInfo(resp);
                        if (info.isPop()) {
                            CoreApi.showForceDialog(info.getTitle(), info.getUnderageRule(), false, info.isAuthorized());
                        }
                    }
                });
            }
            if (running) handler.postDelayed(this, heartbeat * 1000L);
        }
    };

    private PlaytimeTracker() {
    }

    public static PlaytimeTracker getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (running) return;
        running = true;
        playSeconds = 0;
        handler.postDelayed(beat, SdkConfig.getHeartbeat() * 1000L);
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(beat);
    }
}
