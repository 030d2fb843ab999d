package com.c3733.sdk.core.toolbox.autoclick.listener.window;

public interface TaskCallback {

    /**
     * 设置任务执行完毕
     */
    void setFinished(boolean finished);

    void clear();

    /**
     * Schedules _h to run after the given delay.
     */
    void post(long delay, WindowEventHandler _h);

}
