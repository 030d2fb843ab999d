/*
 * Task callback to set the running state, start the task, and play a delayed gesture.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener.window;

public interface TaskCallback {

    /**
     * 设置任务执行完毕
     */
    void setRunning(boolean finished);

    void start();

    void playGesture(long delay, WindowEventHandler _h);

}
