package com.c3733.sdk.core.ui.floatbox;

/**
 * 计数回调
 */
public interface CountListener {

    /**
     * 列表请求成功并解析后调用，通知外部本次加载的项目数量
     *
     * @param count 本次加载的项目数量
     */
    void onItemsLoaded(int count);
}
