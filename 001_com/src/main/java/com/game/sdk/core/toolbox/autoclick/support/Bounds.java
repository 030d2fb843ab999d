package com.game.sdk.core.toolbox.autoclick.support;

/**
 * Mutable rectangle edges. Nothing enforces left <= right or top <= bottom. run() is empty.
 */
public class Bounds implements Runnable {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
