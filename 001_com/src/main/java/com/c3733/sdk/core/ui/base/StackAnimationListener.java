/*
 * Listener that ViewStack attaches to a popped page's exit animation, so that a page implementing
 * Visible gets hide() only once the animation has finished.
 */
package com.c3733.sdk.core.ui.base;

import android.view.View;
import android.view.animation.Animation;

final class StackAnimationListener implements Animation.AnimationListener
{
    private ViewStack stack;
    private View view;

    StackAnimationListener(ViewStack stack, View view)
    {
        this.stack = stack;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (view instanceof Visible)
        {
            ((Visible) view).hide();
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
