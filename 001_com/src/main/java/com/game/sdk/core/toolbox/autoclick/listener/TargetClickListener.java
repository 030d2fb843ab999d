package com.game.sdk.core.toolbox.autoclick.listener;

import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;

/**
 * Told by ClickPlayer when a target's tap was sent and when its interval after the tap has passed.
 */
public interface TargetClickListener {
    void onTargetClicked(FloatingTargetBean target);

    void onTargetFinished(FloatingTargetBean target);
}
