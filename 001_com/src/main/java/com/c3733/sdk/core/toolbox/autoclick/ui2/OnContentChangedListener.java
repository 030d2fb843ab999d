/*
 * A bare callback that says setup content changed, without passing any details.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

/**
 * 内容变化通知接口
 */
public interface OnContentChangedListener {
    void onContentChanged();
}
