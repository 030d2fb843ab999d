package com.game.sdk.core.toolbox.autoclick.ui;

/**
 * 定时器 用于阻塞线程实现时间间隔控制 分段sleep以便随时取消
 */
public class Pacer {
    private long delayMillis;
    private volatile boolean running;

    public Pacer() {
        running = true;
    }

    public Pacer(long delay) {
        running = true;
        delayMillis = delay;
    }

    public void pause() {
        pauseFor(delayMillis);
    }

    /**
     * Sleeps in 200 ms slices and checks running between them, so cancel() ends the wait within
     * one slice. For example, 450 ms becomes two slices and then 50 ms. Delays under 200 ms sleep
     * in one piece and ignore cancel. An interrupt is printed and the next slice still runs.
     */
    public void pauseFor(long delay) {
        long ss = 200L;
        // Stored, so a later pause() repeats this delay.
        delayMillis = delay;
        if (delayMillis < ss) {
            try {
                Thread.sleep(delayMillis);
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
            return;
        }
        long delayCount = delayMillis / ss;
        long left = delayMillis % ss;
        for (long tt = 0; tt < delayCount && running; tt++) {
            try {
                Thread.sleep(ss);
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
        }
        if (left != 0 && running) {
            try {
                Thread.sleep(left);
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Never reset, so after this any pauseFor of 200 ms or more returns at once.
     */
    public void cancel() {
        running = false;
    }
}
