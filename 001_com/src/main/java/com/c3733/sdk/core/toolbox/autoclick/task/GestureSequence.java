package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotCoordinate;
import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotGesture;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.view.TouchTrackView;

import java.util.List;

/**
 * Replays a recorded gesture's coordinates as one touch stream on the main looper. The index is
 * shared with GestureStep and advances by one per point sent.
 */
public final class GestureSequence {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GestureStep step;

    int index;

    final TouchTrackView trackView;

    final List<TouchSpotCoordinate> coordinates;
    boolean paused;

    public GestureSequence(TouchTrackView touchTrackView, TouchSpotGesture touchSpotGesture) {
        this.index = 0;
        this.trackView = touchTrackView;
        this.coordinates = touchSpotGesture.getCoordinates();
        int order = touchSpotGesture.getOrder();
        ProxyUtils.logInfo("设置执行序列 : " + order);
        touchTrackView.spotCount = order + 1;
    }

    /**
     * State 0 starts a step only if none exists. State 1 pauses and keeps the step. State 2 stops
     * and drops it. State 3 resumes by reposting the existing step, so it needs a prior start.
     * Paused is true only for states 1 and 2.
     */
    public final void setPlaybackState(int i) {
        long uptimeMillis = SystemClock.uptimeMillis();
        this.paused = i == 1 || i == 2;
        if (i == 2) {
            MainHandler.cancel(this.step);
            this.step = null;
        } else if (i == 0) {
            if (this.step == null) {
                this.step = new GestureStep(this, this.handler, uptimeMillis);
                MainHandler.post(this.step);
            }
        } else if (i == 3) {
            this.handler.post(this.step);
        }
    }
}
