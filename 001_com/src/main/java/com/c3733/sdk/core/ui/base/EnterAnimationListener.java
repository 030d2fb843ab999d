package com.c3733.sdk.core.ui.base;

import android.view.View;
import android.view.animation.Animation;

/**
 * Calls show on a pushed Visible view once its enter animation has ended.
 */
final class EnterAnimationListener implements Animation.AnimationListener
{
    private ViewStack stack;
    private View view;

    EnterAnimationListener(ViewStack stack, View view)
    {
        this.stack = stack;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (view instanceof Visible)
        {
            ((Visible) view).show();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
