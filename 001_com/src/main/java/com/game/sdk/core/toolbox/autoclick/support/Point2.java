package com.game.sdk.core.toolbox.autoclick.support;

/**
 * A mutable x/y pair. run() is empty, so posting it as a Runnable has no effect.
 */
public class Point2 implements Runnable {
    public float x;

    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
