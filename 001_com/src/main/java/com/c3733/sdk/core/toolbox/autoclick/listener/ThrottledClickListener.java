/*
 * Click listener that ignores taps arriving within 800 ms of the last accepted one; subclasses put
 * their handling in onSafeClick.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 800) {
            lastClickTime = now;
            onSafeClick();
        }
    }

    public abstract void onSafeClick();
}
