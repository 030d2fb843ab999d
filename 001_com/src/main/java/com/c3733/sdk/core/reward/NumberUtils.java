package com.c3733.sdk.core.reward;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** value limited to [min, max]; min wins when max < min. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
