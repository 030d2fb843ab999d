package com.c3733.sdk.core.toolbox.autoclick.ui2;

public interface DragCallback{
    /**
     * 在拖动到关闭区域时.
     */
    void onCloseAreaReached();

    /** 是否拦截拖动. */
    boolean isBlocked();
}
