/*
 * Pine callback around GLSurfaceView.onDetachedFromWindow. beforeCall saves mGLThread and nulls it
 * before the original runs. afterCall puts the saved thread back and clears mDetached, so the view
 * keeps the same render thread across a detach. The saved thread is one field on the hook
 * instance, so each afterCall depends on the beforeCall of the same call.
 */
package com.c3733.sdk.core.hook;

import com.c3733.sdk.core.reward.Logger;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;

final class GLDetachHook extends MethodHook {

    /**
     * Holds the view's mGLThread value from beforeCall until afterCall; overlapping detach calls
     * through this hook would overwrite it.
     */
    private Object savedGLThread;

    private GLSurfaceViewHook owner;

    GLDetachHook(GLSurfaceViewHook owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeCall(Pine.CallFrame callFrame) throws Throwable {
        super.beforeCall(callFrame);

        // Detach the GL thread so the original call does not stop it; it is restored afterwards
        FieldAccessor accessor = FieldAccessor.of(callFrame != null ? callFrame.thisObject : null);
        savedGLThread = accessor.get("mGLThread");
        Logger.log("【GLSurfaceViewHook hookDetach】GLSurfaceView onDetachedFromWindow beforeCall: " + savedGLThread);

        accessor.set("mGLThread", null);
    }

    @Override
    public final void afterCall(Pine.CallFrame callFrame) throws Throwable {
        super.afterCall(callFrame);

        Logger.log("【GLSurfaceViewHook hookDetach】GLSurfaceView onDetachedFromWindow afterCall: " + savedGLThread);
        // When no thread was saved, nothing is restored and mDetached keeps whatever the original
        // call left.
        if (savedGLThread != null) {
            FieldAccessor accessor = FieldAccessor.of(callFrame != null ? callFrame.thisObject : null);
            accessor.set("mGLThread", savedGLThread);
            accessor.set("mDetached", false);
        }
    }

}
