package com.c3733.sdk.core.toolbox.autoclick.task;

/**
 * Supplies one view and optional params to LayoutBuilder.createRow, which calls it once per row it
 * builds.
 */
public interface ViewProvider {
    ViewWithParams provideView();
}
