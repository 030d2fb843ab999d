package com.c3733.sdk.core.toolbox.autoclick.model;

import java.io.Serializable;

/**
 * Touch point details
 */
public final class TouchSpotCoordinate implements Serializable {
    /**
     * X coordinate
     */
    private Float x;
    /**
     * Y coordinate
     */
    private Float y;

    /**
     * Gesture type
     * {@link android.view.MotionEvent#ACTION_DOWN}
     * {@link android.view.MotionEvent#ACTION_MOVE}
     * {@link android.view.MotionEvent#ACTION_UP}
     * {@link android.view.MotionEvent#ACTION_POINTER_DOWN}
     * {@link android.view.MotionEvent#ACTION_POINTER_UP}
     * {@link android.view.MotionEvent#ACTION_CANCEL}
     */
    private int actionType;


    /**
     * Event start timestamp
     */
    private long actionStartTime;

    /**
     * Get X coordinate
     */
    public final Float getX() {
        // Boxed Float; the view unboxes it in arithmetic, so a coordinate drawn without an x set
        // throws NullPointerException.
        return x;
    }

    /**
     * Set action type
     */
    public final void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Set event start timestamp
     */
    public final void setActionStartTime(long actionStartTime) {
        this.actionStartTime = actionStartTime;
    }

    /**
     * Set X coordinate
     */
    public final void setX(Float x) {
        this.x = x;
    }

    /**
     * Get Y coordinate
     */
    public final Float getY() {
        return y;
    }

    /**
     * Set Y coordinate
     */
    public final void setY(Float y) {
        this.y = y;
    }

    /**
     * Get event start timestamp
     */
    public final long getActionStartTime() {
        return actionStartTime;
    }

    @Override
    public final String toString() {
        // actionType appears as the raw masked MotionEvent code, e.g. 0 for ACTION_DOWN, 2 for
        // ACTION_MOVE, 1 for ACTION_UP.
        return "TouchSpotCoordinateBean{"
                + "x=" + x
                + ", y=" + y
                + ", actionType=" + actionType
                + ", actionStartTime=" + actionStartTime
                + '}';
    }
}
