package com.c3733.sdk.core.gameview;

/** How the game's view is handled when it moves into the small window. */
public final class GameViewConfig {
    /** True keeps a SurfaceView's buffer at its fixed size instead of following the layout. */
    static boolean fixSurfaceSize;

    private GameViewConfig() {
    }

    public static boolean shouldFixSurfaceSize() {
        return fixSurfaceSize;
    }
}
