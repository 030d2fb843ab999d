/*
 * Each message resets the icon, re-reads the screen size and picks a side from the window
 * position, then starts a 200 ms translation of half the icon size and keeps it in
 * SpeedFloatView.animator.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

// Slides the icon half out of the screen towards the nearest edge.
final class EdgeSnapHandler extends Handler {

    final SpeedFloatView speedFloat;

    EdgeSnapHandler(SpeedFloatView iconView) {
        this.speedFloat = iconView;
    }

    @Override
    public final void handleMessage(Message msg) {
        speedFloat.resetIconPosition();
        speedFloat.updateScreenSize();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) speedFloat.getLayoutParams();
        if (speedFloat.landscape) {
            // Left of the midpoint minus half the icon counts as the left edge: width 1080 and
            // size 150 give threshold 465, so x 100 slides the icon to -75.
            boolean onLeft = params.x < (speedFloat.screenWidth / 2 - speedFloat.size / 2);
            speedFloat.animator = ObjectAnimator.ofFloat(speedFloat.icon, "translationX", onLeft ? -speedFloat.size / 2 : speedFloat.size / 2);
        } else {
            boolean onTop = params.y < (speedFloat.screenHeight / 2 - speedFloat.size / 2);
            speedFloat.animator = ObjectAnimator.ofFloat(speedFloat.icon, "translationY", onTop ? -speedFloat.size / 2 : speedFloat.size / 2);
        }
        speedFloat.animator.setDuration(200).addListener(new EdgeSnapAnimatorListener(this));
        speedFloat.animator.start();
    }

}
