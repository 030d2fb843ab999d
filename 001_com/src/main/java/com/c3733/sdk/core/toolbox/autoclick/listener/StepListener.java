package com.c3733.sdk.core.toolbox.autoclick.listener;

public interface StepListener {
    /**
     * Called with the selected step; onScriptStop when the step list changes.
     */
    void onItemClick(int _step);

    void onScriptStop();
}
