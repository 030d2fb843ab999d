/*
 * Singleton, with a private constructor, that installs the destroy and forceScopedDisconnect
 * callbacks on SurfaceView through PineHookManager. A failed lookup or install is printed and
 * ignored.
 */
package com.c3733.sdk.core.hook;

import com.xmyueyou.pinehook.PineHookManager;

import java.lang.reflect.Method;

public final class SurfaceViewHook {
    public static final SurfaceViewHook INSTANCE = new SurfaceViewHook();

    private SurfaceViewHook() {
    }

    /**
     * getDeclaredMethod finds destroy only when SurfaceView itself declares it; otherwise the
     * exception is caught and no hook is installed.
     */
    public final void hookDestroy() {
        try {
            Class<?> surfaceViewClass = Class.forName("android.view.SurfaceView");
            Method method = surfaceViewClass.getDeclaredMethod("destroy");
            PineHookManager.getInstance().hookMethod(method, new SurfaceDestroyHook(SurfaceViewHook.this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Uses the same lookup rule as hookDestroy; on a platform whose SurfaceView lacks
     * forceScopedDisconnect, nothing is hooked.
     */
    public final void hookForceScopedDisconnect() {
        try {
            Class<?> surfaceViewClass = Class.forName("android.view.SurfaceView");
            Method method = surfaceViewClass.getDeclaredMethod("forceScopedDisconnect");
            PineHookManager.getInstance().hookMethod(method, new SurfaceScopedDisconnectHook(SurfaceViewHook.this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
