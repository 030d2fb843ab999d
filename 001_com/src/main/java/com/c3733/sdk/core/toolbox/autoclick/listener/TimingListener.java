/*
 * Callback that delivers a full set of timing settings (delays, press length, repeat count,
 * intervals, random increment and slide bounds) and signals when timing starts.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

public interface TimingListener {
    void onTimingUpdated(long _externDelay,
                         long _internDelay,
                         long _lengthPress,
                         int _times,
                         long _interval,
                         long _intervalSlide,
                         int _randomIncrement,
                         long _minIntervalSlide,
                         long _maxIntervalSlide);
    void onTimingStart();

}
