/*
 * Pine callback on GLSurfaceView.onAttachedToWindow that, after the original body runs, sets the
 * view's mDetached flag to false through reflection.
 */
package com.c3733.sdk.core.hook;

import com.c3733.sdk.core.reward.Logger;

import top.canyie.pine.Pine;
import top.canyie.pine.callback.MethodHook;

final class GLAttachHook extends MethodHook {

    private GLSurfaceViewHook owner;

    GLAttachHook(GLSurfaceViewHook owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeCall(Pine.CallFrame callFrame) throws Throwable {
        super.beforeCall(callFrame);
    }

    @Override
    public final void afterCall(Pine.CallFrame callFrame) throws Throwable {
        super.afterCall(callFrame);

        // thisObject is the GLSurfaceView being attached. With a null frame the accessor has no
        // target, and the set does nothing.
        FieldAccessor accessor = FieldAccessor.of(callFrame != null ? callFrame.thisObject : null);
        accessor.set("mDetached", false);

        Logger.log("【WindowGameView hookAttach】GLSurfaceView onAttachedToWindow");
    }

}
