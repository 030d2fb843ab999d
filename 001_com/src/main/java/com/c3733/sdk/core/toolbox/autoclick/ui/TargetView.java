package com.c3733.sdk.core.toolbox.autoclick.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.c3733.sdk.core.toolbox.autoclick.listener.TimingListener;
import com.c3733.sdk.core.toolbox.autoclick.manager.RunnerHolder;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SingleClickTarget;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * One click marker on screen. A tap step has one marker; a swipe step has two sharing one bean,
 * index 1 at the start and index 2 at the end. Dragging moves the marker and writes its place
 * back into the bean (a swipe marker also tells its listener to redraw the line); a long press
 * opens the editor of its step.
 */
public class TargetView extends BaseFloatingWindow<SingleClickTarget> {
    private FloatingController listener;
    private FloatingTargetBean step;
    private int index;
    private boolean selected;

    public TargetView(SingleClickTarget view) {
        super(view);
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                openEditor();
            }
        });
        // Returns false so BaseDialog still drags the marker.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    public final void setListener(FloatingController listener) {
        this.listener = listener;
    }

    public final void bindStep(FloatingTargetBean step) {
        bindStep(step, index);
    }

    public final void bindStep(FloatingTargetBean step, int index) {
        this.step = step;
        this.index = index;
        int[] location = isSwipeEnd() ? step.getSwipeEndLocation() : step.getLocation();
        if (location != null) {
            position[0] = location[0];
            position[1] = location[1];
        }
        refreshView();
    }

    public final FloatingTargetBean getStep() {
        return step;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /** A tap step's marker carries the step's id as its index, so index 2 alone is no swipe end. */
    public final boolean isSwipeEnd() {
        return index == 2 && step.isSwipeType();
    }

    /**
     * Selects this marker only when it belongs to the step with the given id.
     */
    public final void refreshSelection(int id) {
        setSelected(step != null && step.getId() == id);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        contentView.setAlpha(selected ? 1f : 0.7f);
    }

    /**
     * The label shows the step's id, which changes when an earlier step is deleted.
     */
    public final void refreshView() {
        if (step != null) {
            contentView.getLabel().setText(String.valueOf(step.getId()));
        }
        contentView.setAlpha(selected ? 1f : 0.7f);
    }

    public final void refreshClickIcon() {
        contentView.getIcon().setImageDrawable(ImageLoader.loadDrawable("ic_single_click_target"));
    }

    public final void refreshPressIcon() {
        contentView.getIcon().setImageDrawable(ImageLoader.loadDrawable("a_sdk_down_touch_spot"));
    }

    @Override
    public void onWindowMoved(View view, int x, int y) {
        super.onWindowMoved(view, x, y);
        if (step == null) {
            return;
        }
        int[] location = new int[]{x, y};
        if (isSwipeEnd()) {
            step.setSwipeEndLocation(location);
        } else {
            step.setLocation(location);
        }
        if (listener != null) {
            listener.onFloatingChanged();
        }
    }

    /**
     * Shows only this step's markers and opens its editor; closing the editor shows all markers
     * again.
     */
    public final void openEditor() {
        FloatingController runner = RunnerHolder.getInstance().getRunner();
        if (step == null || AutoClicker.getInstance().isActive()) {
            return;
        }
        int itemIndex = runner.items.indexOf(this);
        if (itemIndex >= 0) {
            runner.onItemClick(itemIndex);
        }
        runner.addAutoStep(step, new StepTimingListener(runner, step));
    }

    /**
     * Writes the editor's values into the step.
     */
    static final class StepTimingListener implements TimingListener {
        private final FloatingController owner;
        private final FloatingTargetBean step;

        StepTimingListener(FloatingController owner, FloatingTargetBean step) {
            this.owner = owner;
            this.step = step;
        }

        @Override
        public void onTimingUpdated(long externDelay, long internDelay, long lengthPress, int times, long interval,
                                    long intervalSlide, int randomIncrement, long minIntervalSlide, long maxIntervalSlide) {
            step.setDelayMillis(externDelay);
            step.setDelayTwoMillis(internDelay);
            step.setPressTime(lengthPress);
            step.setClickTimes(times);
            step.setClickInterval(interval);
            step.setClickTwoInterval(intervalSlide);
            step.setRandomOffset(randomIncrement);
            step.setMinSwipeDuration(minIntervalSlide);
            step.setMaxSwipeDuration(maxIntervalSlide);
            owner.refreshItems(true, null);
        }

        @Override
        public void onTimingStart() {
            owner.refreshItems(true, null);
        }
    }
}
