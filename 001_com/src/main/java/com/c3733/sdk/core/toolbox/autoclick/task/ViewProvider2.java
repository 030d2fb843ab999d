package com.c3733.sdk.core.toolbox.autoclick.task;

/**
 * Supplies one child of a FrameLayout built by RandomLayoutHelper.createLayout.
 */
public interface ViewProvider2 {
    ViewInfo getViewInfo();
}
