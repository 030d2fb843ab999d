package com.c3733.sdk.core.widget;

import android.view.animation.Animation;

/**
 * Host of a toolbar's back button: says whether it can go back and goes back with the given exit
 * and enter animations.
 */
public interface PageNavigator {
    boolean canNavigate();

    void navigateBack(Animation exit, Animation enter);
}
