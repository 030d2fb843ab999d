/*
 * Wraps the activity's window callback: while the recorder's runState is 1, each touch event is
 * also passed to recordTouch, and every event still goes on to the wrapped callback.
 */
package com.c3733.sdk.core.toolbox.autoclick.record;

import android.view.MotionEvent;
import android.view.Window;

import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowCallbackWrapper;

final class TouchInterceptCallback extends WindowCallbackWrapper {

    /**
     * 拦截触点并录制
     */
    private ActionRecorder recorder;

    TouchInterceptCallback(ActionRecorder aRecorder, Window.Callback callback) {
        super(callback);
        this.recorder = aRecorder;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (recorder.runState == 1) {
            recorder.recordTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
