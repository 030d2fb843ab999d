package com.c3733.sdk.core.manager;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.support.SpeedupManager;
import com.game.sdk.core.SdkConfig;

import org.json.JSONObject;

/**
 * What the speed pages and the speed float ball see of the speed engine (SpeedupManager). Playing
 * (= running) is the engine's on/off: on applies the chosen factor, off puts the game back to 1x.
 * Easy mode (the in-game quick toggle) is kept in SdkConfig. The server's speed_config decides
 * the scale: "decimal" 1 = steps of 0.1x, "ten_x" 1 = the +-10 step buttons.
 */
public final class SpeedManager {
    private static final SpeedManager instance = new SpeedManager();
    private boolean engineLoaded;

    private SpeedManager() {
    }

    public static SpeedManager getInstance() {
        return instance;
    }

    /** Loads the engine on first use, so the factor can reach it. */
    public final void save() {
        if (!engineLoaded) {
            engineLoaded = true;
            SpeedupManager.getInstance().initSpeed(GameSDK.defaultSDK().getContext());
        }
    }

    public final void setSpeed(float speed) {
        save();
        SpeedupManager.getInstance().setSpeed(speed);
    }

    public final boolean isPlaying() {
        return SpeedupManager.getInstance().isEasyModeOn();
    }

    public final void setPlaying(boolean playing) {
        save();
        SpeedupManager.getInstance().setEasyMode(playing);
    }

    public final boolean isRunning() {
        return isPlaying();
    }

    public final void setRunning(boolean running) {
        setPlaying(running);
    }

    public final boolean isEasyMode() {
        return SpeedupManager.isOpenEasyMode();
    }

    public final void setEasyMode(boolean easyMode) {
        SpeedupManager.setOpenEasyMode(easyMode);
    }

    public final boolean isSpeedEnabled() {
        return SdkConfig.getInstance().speedUpEnabled;
    }

    public final boolean isDecimalScale() {
        JSONObject config = SdkConfig.getInstance().getSpeedConfig();
        return config != null && config.optInt("decimal") == 1;
    }

    public final boolean isTenXEnabled() {
        JSONObject config = SdkConfig.getInstance().getSpeedConfig();
        return config != null && config.optInt("ten_x") == 1;
    }
}
