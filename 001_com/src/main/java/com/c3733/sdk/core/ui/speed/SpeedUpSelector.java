package com.c3733.sdk.core.ui.speed;

import android.content.Context;

import com.c3733.sdk.core.manager.SpeedManager;
import com.game.sdk.core.SdkConfig;

/**
 * The speed-up tab: progress p is speed (p + d) / d, with d 10 on the decimal scale and 1
 * otherwise, so progress 0 is 1x; the top is the engine's 20x.
 */
public final class SpeedUpSelector extends SpeedControlBase {
    public SpeedUpSelector(Context context) {
        super(context);
    }

    private static int divisor() {
        return SpeedManager.getInstance().isDecimalScale() ? 10 : 1;
    }

    @Override protected final float progressToSpeed(int progress) {
        return (float) (progress + divisor()) / divisor();
    }

    @Override protected final void onSpeedChanged(float speed) {
        SdkConfig.setSpeedValue(String.valueOf(speed));
    }

    /**
     * Inverse of progressToSpeed; speeds below 1x (and the -1 of an empty store) give 0.
     */
    @Override protected final int speedToProgress(float speed) {
        if (speed < 1f) {
            return 0;
        }
        return Math.round((speed - 1f) * divisor());
    }

    @Override protected final String getIconName() {
        return "ic_speed_sign_up";
    }

    @Override protected final String getSpeedString() {
        return SdkConfig.getSpeedValue();
    }

    @Override protected final int getMaxProgress() {
        return 19 * divisor();
    }
}
