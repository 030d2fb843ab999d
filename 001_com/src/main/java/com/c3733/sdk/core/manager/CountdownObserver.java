package com.c3733.sdk.core.manager;

/**
 * Told each second how many seconds of the SMS-code countdown are left (0 when it ends).
 */
public interface CountdownObserver {
    void onCountdownTick(int secondsLeft);
}
