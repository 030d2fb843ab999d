package com.c3733.sdk.core.toolbox.autoclick.model;

import java.io.Serializable;
import java.util.List;

/**
 * Set of touchpoints in a gesture operation
 */
public class TouchSpotGesture implements Serializable {

    /**
     * Gesture sequence
     */
    private int order;

    /**
     * Real time touch path
     */
    private List<TouchSpotCoordinate> coordinates;

    /**
     * Gesture end flag
     */
    private boolean ended;

    /**
     * Gesture cached flag
     */
    private boolean cached;

    /**
     * Gesture mode: 0 for a tap, 1 once the gesture has been dragged
     */
    private int mode;

    /**
     * Gesture movement flag
     */
    private boolean moved;

    /**
     * Gesture start timestamp
     */
    private long startTimestamp;

    /**
     * Gesture end timestamp
     */
    private long endTimestamp;

    /**
     * Gesture execution wait timestamp
     */
    private long waitingTimestamp;

    /**
     * Value driven by the alpha animation
     */
    private int count;
    /**
     * Duration of the gesture from down to up
     */
    private long duration;

    /**
     * Value driven by the spot animation, reset to 0 when it ends
     */
    private int spotCount;

    /**
     * Get the touch points of the gesture
     */
    public final List<TouchSpotCoordinate> getCoordinates() {
        // Returns the live list; TouchTrackView appends move and up points to it directly. Drawing
        // reads index 0 and the last index, so the list must not be empty when drawn.
        return coordinates;
    }

    /**
     * Set the value driven by the alpha animation
     */
    public final void setCount(int count) {
        // Fed by the alpha animator, which runs from 0xff down to 0x33 (255 to 51) over 500 ms.
        this.count = count;
    }

    /**
     * Set gesture execution duration
     */
    public final void setDuration(long duration) {
        // Milliseconds from the down event to the up or cancel event, both read from
        // SystemClock.uptimeMillis.
        this.duration = duration;
    }

    /**
     * Set the set of touchpoints for a gesture operation
     */
    public final void setCoordinates(List<TouchSpotCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Set whether it has moved
     */
    public final void setMoved(boolean moved) {
        this.moved = moved;
    }

    /**
     * Set the value driven by the spot animation
     */
    public final void setSpotCount(int spotCount) {
        // Fed by the colour animator each frame; AnimationEndListener puts it back to 0.
        this.spotCount = spotCount;
    }

    /**
     * Set the gesture operation is over
     */
    public final void markEnded(boolean ended) {
        // Once ended, later ACTION_MOVE points are no longer appended. The view then draws the end
        // icon and order number at the last point.
        this.ended = true;
    }

    /**
     * Set gesture operation start timestamp
     */
    public final void setStartTimestamp(long startTimestamp) {
        // An uptimeMillis value. It stops during deep sleep, so it is not a wall-clock time.
        this.startTimestamp = startTimestamp;
    }

    /**
     * Returns whether the gesture has been moved
     */
    public final boolean isMoved() {
        // Drawing the track path needs this flag and more than one point. Without them only the
        // start icon is drawn.
        return moved;
    }

    /**
     * Set gesture operation end timestamp
     */
    public final void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Returns whether the gesture operation is complete
     */
    public final boolean isEnded() {
        return ended;
    }

    /**
     * Set whether the gesture operation has been cached
     */
    public final void markCached(boolean cached) {
        // A cached gesture is skipped by cacheGesture and by the retrace branch of onDraw, so it
        // reaches the layer bitmap only once.
        this.cached = true;
    }

    /**
     * Switch the gesture to drag mode
     */
    public final void setMode(int mode) {
        // Mode 1 selects the long-press icon pair in TouchTrackView; mode 0 selects the tap pair.
        this.mode = 1;
    }

    /**
     * Set gesture order
     */
    public final void setOrder(int order) {
        this.order = order;
    }

    /**
     * Set the gesture execution waiting time interval
     */
    public final void setWaitingTimestamp(long waitingTimestamp) {
        this.waitingTimestamp = waitingTimestamp;
    }

    /**
     * Returns whether the gesture has been cached
     */
    public final boolean isCached() {
        return cached;
    }

    /**
     * Get gesture execution mode
     */
    public final int getMode() {
        return mode;
    }

    /**
     * Get gesture execution duration
     */
    public final long getDuration() {
        return duration;
    }

    /**
     * Get gesture execution start timestamp
     */
    public final long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Get gesture execution end timestamp
     */
    public final long getEndTimestamp() {
        return endTimestamp;
    }

    /**
     * Get gesture execution order
     */
    public final int getOrder() {
        return order;
    }

    /**
     * Get gesture operation interval time
     */
    public final long getWaitingTimestamp() {
        return waitingTimestamp;
    }

    @Override
    public String toString() {
        // mode, moved, duration, count and spotCount are not included.
        return "TouchSpotCoordinatesBean{" +
                "order=" + order +
                ", coordinates=" + coordinates +
                ", isEnded=" + ended +
                ", isCached=" + cached +
                ", startTimestamp=" + startTimestamp +
                ", endTimestamp=" + endTimestamp +
                ", waitingTimestamp=" + waitingTimestamp +
                '}';
    }
}
