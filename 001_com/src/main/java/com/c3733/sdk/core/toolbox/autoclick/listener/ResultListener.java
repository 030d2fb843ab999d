package com.c3733.sdk.core.toolbox.autoclick.listener;

/**
 * Callback for a picked time or action, keyed by pieceID.
 */
public interface ResultListener {
    /**
     * 选择时间或者动作之后调用
     *
     * @param pieceID 标识
     * @param value      时间 （可能是一个时间范围）或某个动作
     * @param interval   时间间隔 可能为null
     */
    void onResult(String pieceID, String value, String interval);
}
