package com.xmyueyou.speed;

import android.content.Context;

/**
 * Stand-in for the native game-speed engine (its jar and native library can't be had here). It
 * becomes ready once checked with a context, and keeps the speed factor it is given.
 */
public class SpeedTool {
    private static final SpeedTool instance = new SpeedTool();
    private static float speed = 1f;
    private boolean ready;

    public static SpeedTool b() {
        return instance;
    }

    /** ready to change the speed */
    public boolean a() {
        return ready;
    }

    /** whether the engine can patch this app */
    public boolean a(Context context) {
        return context != null;
    }

    /** checks the engine against this app; null when it can't run */
    public Object b(Context context) {
        ready = context != null;
        return ready ? this : null;
    }

    public static void changeSpeed(float factor) {
        speed = factor;
    }

    public static float getSpeed() {
        return speed;
    }
}
