/*
 * Pine callback that turns SurfaceView.destroy into a no-op by giving the call a result before the
 * original body runs, and logs when the call finishes.
 */
package com.c3733.sdk.core.hook;

import com.c3733.sdk.core.reward.Logger;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;

final class SurfaceDestroyHook extends MethodHook {

    private SurfaceViewHook owner;

    SurfaceDestroyHook(SurfaceViewHook owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeCall(Pine.CallFrame callFrame) throws Throwable {
        super.beforeCall(callFrame);

        // Setting a result skips the original destroy()
        if (callFrame != null) {
            // setResultIfNoException only records a result when no exception is pending. The value
            // passed is not otherwise used by this class.
            callFrame.setResultIfNoException(1);
        }
    }

    @Override
    public final void afterCall(Pine.CallFrame callFrame) throws Throwable {
        super.afterCall(callFrame);
        Logger.log("【SurfaceViewHook hookDestroy】SurfaceView destroy");
    }

}
