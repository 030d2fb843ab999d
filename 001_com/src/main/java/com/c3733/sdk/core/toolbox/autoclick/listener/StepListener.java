package com.c3733.sdk.core.toolbox.autoclick.listener;

public interface StepListener {
    /**
     * Called with the selected step; onStepsChanged when the step list changes.
     */
    void onStepSelected(int _step);

    void onStepsChanged();
}
