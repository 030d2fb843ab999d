/*
 * Speed control whose slider progress maps to a factor in tenths. The factor is stored as a string
 * through SdkConfig.setSpeedValueDown.
 */
package com.c3733.sdk.core.ui.speed;

import android.content.Context;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.manager.ResourceLoader;

public final class SpeedSignSelector extends SpeedControlBase {

    public SpeedSignSelector(Context context) {
        super(context);
    }

    @Override protected final float progressToSpeed(int progress) {
        // Progress 0 gives 0.1 and progress 9 gives 1.0. speedToProgress reverses this; for
        // example, 0.5 gives 4.
        return (1 + progress) / 10f;
    }

    @Override protected final void onSpeedChanged(float speed) {
        SdkConfig.setSpeedValueDown(String.valueOf(speed));
    }

    @Override protected final int speedToProgress(float speed) {
        if (speed < 0.0) {
            // Negative speeds are clamped to 0.1, which maps to progress 0.
            speed = 0.1F;
        }
        return (int) (speed * 10F - 1);
    }

    @Override protected final String getIconName() {
        return "ic_speed_sign_down";
    }

    @Override protected final String getSpeedString() {
        return SdkConfig.getSpeedValueDown();
    }

    @Override protected final int getMaxProgress() {
        // A max of 1 limits the range to 0.1 to 0.2 until isSpeedUnlocked returns true.
        return ResourceLoader.getInstance().isSpeedUnlocked() ? 9 : 1;
    }
}
