/*
 * Dismisses the start-recording hint and sets its stored flag so showStartHint skips it later,
 * then goes straight on to the drag-close hint, which reuses the anchor saved by showStartHint.
 */
package com.c3733.sdk.core.toolbox.autoclick.record;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;

final class StartHintClickListener implements View.OnClickListener {

    private ActionRecorder recorder;

    StartHintClickListener(ActionRecorder aRecorder) {
        this.recorder = aRecorder;
    }

    //移除开始录制引导动画
    @Override
    public final void onClick(View view) {
        recorder.windowManager.removeView(recorder.startHintView);
        PlanStorage.getInstance().setFlag("%s_key_show_start_record", true);
        recorder.showDragCloseHint();
    }
}
