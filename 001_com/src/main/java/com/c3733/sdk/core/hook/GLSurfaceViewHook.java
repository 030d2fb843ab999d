/*
 * Installs the attach and detach callbacks on GLSurfaceView through PineHookManager, one method
 * per hook. If a lookup or install fails, the error is printed and that hook is simply not in
 * place.
 */
package com.c3733.sdk.core.hook;

import com.xmyueyou.pinehook.PineHookManager;

import java.lang.reflect.Method;

public final class GLSurfaceViewHook {
    public static final GLSurfaceViewHook INSTANCE = new GLSurfaceViewHook();

    /**
     * getDeclaredMethod needs onAttachedToWindow to be declared on GLSurfaceView itself, not only
     * inherited from View.
     */
    public final void hookAttach() {
        try {
            Class<?> surfaceViewClass = Class.forName("android.opengl.GLSurfaceView");
            Method method = surfaceViewClass.getDeclaredMethod("onAttachedToWindow");
            PineHookManager.getInstance().hookMethod(method, new GLAttachHook(GLSurfaceViewHook.this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same lookup rule as hookAttach, applied to onDetachedFromWindow.
     */
    public final void hookDetach() {
        try {
            Class<?> surfaceViewClass = Class.forName("android.opengl.GLSurfaceView");
            Method method = surfaceViewClass.getDeclaredMethod("onDetachedFromWindow");
            PineHookManager.getInstance().hookMethod(method, new GLDetachHook(GLSurfaceViewHook.this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
