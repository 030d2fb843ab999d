/*
 * Floating control bar for recording and playing back touch plans. attachContent registers the
 * plan-change listener, places the bar, and wires the record, finish, play and save buttons to
 * listeners that share this dialog's package-private fields recordState, seconds, looping and
 * timerTask. recordState drives both the timer text and refreshPlayButton. refreshPlayButton
 * labels the play button from the recorder plan's start mode and, only in state 3, activates the
 * clicker and sets the counter. Gestures the recorder asks to play are scheduled through a
 * Scheduler created in attachContent.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.record;

import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.window.TaskCallback;
import com.c3733.sdk.core.toolbox.autoclick.listener.window.WindowEventHandler;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.record.ActionRecorder;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.Scheduler;
import com.c3733.sdk.core.toolbox.autoclick.ui.BaseFloatingWindow;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ActionButton;
import com.c3733.sdk.core.toolbox.autoclick.ui.panel.ControlBarView;

public class RecordFloatingDialog extends BaseFloatingWindow<ControlBarView> implements TaskCallback {
    /**
     * Seconds counted by RecordTimerTask. startPlaying seeds it from the plan's sort index, and
     * the finish button resets it to 0.
     */
    int seconds = 0;
    /**
     * Set by the listeners: 0 initially, 1 by the record button, 2 by finish or startPlaying, 3
     * and 4 by the play toggle. RecordTimerTask ticks only in states 1 and 3.
     */
    int recordState = 0;
    /**
     * Flipped by PlayToggleListener and reset to true by start(); ActionRecorder receives it as
     * play state 1 or 0.
     */
    boolean looping = true;
    private Scheduler timerListener;
    /**
     * Set when recording starts and cleared by the finish button, which cancels it through
     * MainHandler.
     */
    Runnable timerTask;

    public RecordFloatingDialog() {
        super(new ControlBarView(AutoClicker.getInstance().getActivity()));
        this.layoutParams.flags = 329000;
        this.layoutParams.type = 99;
    }

    /**
     * Formats as zero-padded hours:minutes:seconds plus a trailing space. For example, 3725 gives
     * 01:02:05. Hours do not wrap, so 100 hours prints as 100.
     */
    void updateTimeText(int totalSeconds) {
        int sec = totalSeconds % 60;
        int min = totalSeconds / 60 % 60;
        int hours = totalSeconds / 60 / 60;
        String time = (hours < 10 ? "0" + hours : String.valueOf(hours)) + ":" + (min < 10 ? "0" + min : String.valueOf(min)) + ":" + (sec < 10 ? "0" + sec : String.valueOf(sec)) + " ";
        // While recording, the main text is prefixed 单次 (single). The small timer row shows the
        // time for the first three seconds and is hidden from four seconds on. In every other
        // state the prefix is 总计 (total).
        if (this.recordState == 1) {
            this.contentView.getSingleRunText().setText(String.format("单次:%s", time));
            if (totalSeconds >= 4) {
                this.contentView.getTimerRow().setVisibility(View.GONE);
            } else {
                this.contentView.getTimerText().setText(time);
            }
        } else {
            this.contentView.getSingleRunText().setText(String.format("总计:%s", time));
        }

    }

    /**
     * With no plan, the button reads 执行 (run) and the counter is cleared. Start mode 1 also reads
     * 执行; every other mode reads 定时执行 (scheduled run).
     */
    final void refreshPlayButton() {
        if (ActionRecorder.getInstance().getPlan() == null) {
            this.contentView.getPlayButton().setLabel("执行");
            this.contentView.getCounterView().setStartTimeMillis(0L);
        } else {
            if (this.contentView.getPlayButton() != null) {
                if (ActionRecorder.getInstance().getPlan().getStartMode() == 1) {
                    this.contentView.getPlayButton().setLabel("执行");
                } else {
                    this.contentView.getPlayButton().setLabel("定时执行");
                }
            }

            // Only state 3 activates the clicker. In that state, mode 1 clears the counter, mode 2
            // sets a start time and mode 3 a countdown, both from the plan's start time. Every
            // other state clears the counter and deactivates the clicker.
            if (this.recordState == 3) {
                AutoClicker.getInstance().setActive(true);
                if (ActionRecorder.getInstance().getPlan().getStartMode() == 1) {
                    this.contentView.getCounterView().setStartTimeMillis(0L);
                } else if (ActionRecorder.getInstance().getPlan().getStartMode() == 2) {
                    this.contentView.getCounterView().setStartTime(ActionRecorder.getInstance().getPlan().getStartTime());
                } else if (ActionRecorder.getInstance().getPlan().getStartMode() == 3) {
                    this.contentView.getCounterView().setCountdown(ActionRecorder.getInstance().getPlan().getStartTime());
                }
            } else {
                this.contentView.getCounterView().setStartTimeMillis(0L);
                AutoClicker.getInstance().setActive(false);
            }
        }

    }

    @Override
    public final void playGesture(long delay, WindowEventHandler handler) {
        // timerListener is created in attachContent, so this relies on the content having been
        // attached first.
        this.timerListener.schedule(delay, handler);
    }

    /**
     * The plan's sort index serves as the elapsed seconds, both for the counter and for startPlay,
     * which gets true as its flag. The time text is only written once contentView exists.
     */
    public final void startPlaying(FloatingPointPlanBean plan) {
        this.recordState = 2;
        this.seconds = plan.getSortIndex();
        ActionRecorder.getInstance().startPlay(plan.getSortIndex(), this, true);
        if (this.contentView != null) {
            this.updateTimeText(plan.getSortIndex());
        }

        this.refreshPlayButton();
    }

    @Override
    public final void attachContent() {
        super.attachContent();
        ProxyUtils.getInstance().register("FloatingRecordOperationDlg", new FloatingRecordOperationListener(this));
        boolean landscape = AutoClicker.getInstance().isLandscape();
        AutoClicker.getInstance();
        // x doubles the centre's x coordinate; for a centre of 540 it is 1080. y is a 15 dp offset
        // in landscape and 65 dp in portrait.
        int[] center = AutoClicker.getScreenCenter();
        int x = center[0] << 1;
        int y;
        if (landscape) {
            y = DisplayHelper.getInstance().dpToPx(15.0F);
        } else {
            y = DisplayHelper.getInstance().dpToPx(65.0F);
        }

        this.onWindowMoved(this.contentView, x, y);
        this.contentView.setDragCallback(new FloatingRecordViewListener(this));
        this.contentView.getRecordButton().setOnClickListener(new StartRecordListener(this));
        this.contentView.getFinishButton().setOnClickListener(new FinishRecordListener(this));
        this.contentView.getPlayButton().setOnClickListener(new PlayToggleListener(this));
        this.timerListener = new Scheduler(new FloatingRecordCallback(this));
        this.contentView.getSaveButton().setOnClickListener(new FilterClickListener(this));
        // Runs last so the label already reflects any plan the recorder holds.
        this.refreshPlayButton();
    }

    /**
     * The argument is ignored; every call shows the save button.
     */
    @Override
    public final void setRunning(boolean visible) {
        this.contentView.getSaveButton().setVisibility(View.VISIBLE);
    }

    public final ActionButton getPlanBar() {
        return this.contentView.getFinishButton();
    }

    /**
     * Resetting looping to true means the next play toggle moves to state 3 and turns looping off.
     */
    @Override
    public final void start() {
        this.contentView.setStatus(2);
        this.looping = true;
    }
}
