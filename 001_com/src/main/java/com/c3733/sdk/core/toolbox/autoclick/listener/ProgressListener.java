/*
 * Progress callback: a general state-change notice, and a plan reported with an integer progress.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;

public interface ProgressListener {

    void onStateChanged();

    void onPlanIndexed(FloatingPointPlanBean b, int progress);
}
