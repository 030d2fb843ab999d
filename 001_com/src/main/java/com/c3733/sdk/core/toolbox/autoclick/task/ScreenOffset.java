package com.c3733.sdk.core.toolbox.autoclick.task;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;

/**
 * Maps recorded coordinates to window coordinates: it scales by density, and in fullscreen it adds
 * the visible-frame offset. The offsets are captured once at the first getInstance and are not
 * updated after rotation.
 */
public final class ScreenOffset {
    private int[] offsets;

    private ScreenOffset() {
        Activity activity = AutoClicker.getInstance().getActivity();
        this.offsets = new int[2];
        this.offsets[0] = computeOffset(activity, 0, false);
        this.offsets[1] = computeOffset(activity, 0, true);
    }

    /**
     * Subtracts rect.top only for the vertical axis in portrait, and rect.left only for the
     * horizontal axis in landscape. Every other case, including a null activity, returns offset
     * unchanged. With offset 0 and a frame top of 63, the result is -63.
     */
    private static int computeOffset(Activity activity, int offset, boolean vertical) {
        if (activity != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            switch (activity.getResources().getConfiguration().orientation) {
                case 1: // 纵屏
                    if (vertical) {
                        offset -= rect.top;
                        break;
                    }
                    break;
                case 2: // 横屏
                    if (!vertical) {
                        offset -= rect.left;
                        break;
                    }
                    break;
            }
        }
        return offset;
    }

    private static ScreenOffset instance = null;

    public static ScreenOffset getInstance() {
        if (instance == null) {
            instance = new ScreenOffset();
        }
        return instance;
    }

    public static int removeStatusBarHeight(int value) {
        // Applies only below API 33 and only in landscape. removeStatusBarHeightInverse does the same for
        // portrait.
        if (Build.VERSION.SDK_INT < 33 && AutoClicker.getInstance().isLandscape()) {
            DisplayHelper.getInstance();
            value -= DisplayHelper.getSystemBarHeight();
        }
        return value;
    }

    public static int removeStatusBarHeightInverse(int value) {
        if (Build.VERSION.SDK_INT < 33 && !AutoClicker.getInstance().isLandscape()) {
            DisplayHelper.getInstance();
            value -= DisplayHelper.getSystemBarHeight();
        }
        return value;
    }

    /**
     * Scales by status / densityDpi, multiplying first so the integer division truncates only
     * once. With status 480, densityDpi 320 and value 100, the result is 150. A non-positive
     * status or density returns the value unchanged.
     */
    private static int scaleByRatio(int value) {
        int status = AutoClicker.getInstance().getStatus();
        if (status > 0) {
            int densityDpi = DisplayHelper.getInstance().getDensityDpi();
            if (densityDpi > 0) {
                return (value * status) / densityDpi;
            }
        }
        return value;
    }

    public final int convert(int val) {
        return scaleByRatio(val);
    }

    public final int convertX(int oriValue) {
        int fromI = scaleByRatio(oriValue);
        // The frame offset is added only in fullscreen.
        return AutoClicker.getInstance().isFullscreen() ? fromI + this.offsets[0] : fromI;
    }

    public final int convertY(int oriValue) {
        int fromI = scaleByRatio(oriValue);
        return AutoClicker.getInstance().isFullscreen() ? fromI + this.offsets[1] : fromI;
    }
}
