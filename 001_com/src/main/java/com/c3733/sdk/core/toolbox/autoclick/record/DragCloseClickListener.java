/*
 * Closes the drag-close hint by removing it from the recorder's window manager, after storing its
 * flag so showDragCloseHint skips it later.
 */
package com.c3733.sdk.core.toolbox.autoclick.record;

import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.task.PlanStorage;

final class DragCloseClickListener implements View.OnClickListener {
    private ActionRecorder recorder;

    DragCloseClickListener(ActionRecorder aRecorder) {
        this.recorder = aRecorder;
    }

    //移除关闭录制引导动画
    @Override
    public final void onClick(View view) {
        PlanStorage.getInstance().setFlag("%s_key_show_drag_close_record", true);
        recorder.windowManager.removeView(recorder.dragCloseView);
    }
}
