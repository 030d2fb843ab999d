/*
 * A draggable floating toggle whose tap flips SpeedManager's running state and swaps the
 * start/stop bitmap. ACTION_DOWN posts a long-press message that LongPressHandler runs after 500
 * ms unless a drag past the touch slop or ACTION_UP removes it; a long press suppresses both moves
 * and the click. Drags report clamped layout positions to FloatDragHandler, and ACTION_UP after a
 * drag animates to the nearest edge through XSnapUpdateListener or YSnapUpdateListener.
 * EdgeSnapHandler and LongPressHandler work on the package-visible fields, and refreshIcon
 * re-applies the stored speed.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.manager.SpeedManager;
import com.c3733.sdk.core.reward.NumberUtils;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.floatview.FloatDragHandler;
import com.c3733.sdk.core.ui.floatview.FloatHost;

public final class SpeedFloatView extends FrameLayout implements View.OnClickListener {

    /**
     * Read by LongPressHandler to reach the float icon view and its window.
     */
    FloatHost host;
    FloatDragHandler listener;
    /**
     * Package-visible so EdgeSnapHandler can animate its translation.
     */
    ImageView icon;

    private int lastX;
    private int lastY;
    private boolean dragged;
    /**
     * Touch position inside this view at ACTION_DOWN, subtracted from raw coordinates to get the
     * view's top-left.
     */
    private float downX, downY;
    /**
     * Set by LongPressHandler; while true, moves are ignored and ACTION_UP skips performClick.
     * Each ACTION_DOWN clears it.
     */
    boolean longPressed;
    @SuppressLint("HandlerLeak")
    private Handler handler = new EdgeSnapHandler(this);
    @SuppressLint("HandlerLeak")
    private Handler longPressHandler = new LongPressHandler(this);
    /**
     * EdgeSnapHandler's running slide; EdgeSnapAnimatorListener sets it back to null when it ends.
     */
    ObjectAnimator animator;
    /**
     * The latest edge-snap animation, kept so the next ACTION_DOWN can cancel it.
     */
    private ValueAnimator snapAnimator;
    boolean landscape;
    private PointF touchPoint;
    int size;
    /**
     * As in FloatIconView: the gap between the on-screen top-left and the layout position on the
     * unsnapped axis, floored at 0.
     */
    private float offsetX;
    private float offsetY;
    int screenWidth, screenHeight;

    public SpeedFloatView(Context context, FloatHost host) {
        super(context);
        this.host = host;
        this.size = SignInReward.dpToPx(50.0F);

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // The first bitmap matches whether SpeedManager is already running.
        icon.setImageBitmap(ResourceLoader.getBitmap(SpeedManager.getInstance().isRunning() ? "ic_speed_float_stop" : "ic_speed_float_start"));
        addView(icon, new FrameLayout.LayoutParams(size, size));

        setOnClickListener(this);

        touchPoint = new PointF();

        updateScreenSize();
    }

    /**
     * Clears the half-off-screen translation EdgeSnapHandler leaves on the icon, so a touched icon
     * sits fully under the finger.
     */
    final void resetIconPosition() {
        icon.setTranslationX(0);
        icon.setTranslationY(0);
    }

    final void updateScreenSize() {
        screenWidth = SignInReward.getVisibleWidth((Activity) GameSDK.defaultSDK().getActivityContext());
        screenHeight = SignInReward.getVisibleHeight((Activity) GameSDK.defaultSDK().getActivityContext());
        // true when the view snaps to the left/right edges instead of top/bottom
        landscape = screenWidth < screenHeight;
    }

    public final int getSize() {
        return size;
    }

    public final void setListener(FloatDragHandler listener) {
        this.listener = listener;
    }

    /**
     * Reads the stored speed for the active tab, turns it into a whole step and back into a
     * factor, and applies it if speed is enabled; a null or unparsable string leaves v at -1.
     */
    public final void refreshIcon() {
        int tab_index = SdkConfig.getSpeedTabIndex();
        String speed_value;
        if (tab_index == 0) {
            speed_value = SdkConfig.getSpeedValue();
        } else {
            speed_value = SdkConfig.getSpeedValueDown();
        }
        float v = -1.0f;
        try {
            v = Float.parseFloat(speed_value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // convert the stored speed to a progress step, then back to a speed factor
        int value;
        // Speed-up tab: -1 gives step 0 and values under 1 count as 1. With decimal scale "2.5"
        // gives step 15; otherwise the cast truncates first, so "2.5" gives step 1.
        if (tab_index == 0) {
            if (v == -1.0f) {
                value = 0;
            } else {
                if (v < 1.0f) {
                    v = 1.0f;
                }
                if (SpeedManager.getInstance().isDecimalScale()) {
                    value = Math.round((v - 1.0f) * 10);
                } else {
                    value = (int) (v - 1.0f) * 1;
                }
            }
        } else {
            // Slow-down tab: a negative value counts as 0.1, and "0.5" gives step (int)(5 - 1) =
            // 4.
            if (v < 0) {
                v = 0.1f;
            }
            value = (int) (v * 10.0f - 1.0f);
        }

        float speed = 0;
        if (tab_index == 0) {
            // Step 15 with divisor 10 gives 2.5, step 1 with divisor 1 gives 2.0, step 0 gives
            // 1.0; on the other tab step 4 gives 0.5.
            int divisor = SpeedManager.getInstance().isDecimalScale() ? 10 : 1;
            speed = (float) (value + divisor) / divisor;
        } else {
            speed = (float) (value + 1) / 10;
        }
        if (SpeedManager.getInstance().isSpeedEnabled())
            SpeedManager.getInstance().setSpeed(speed);

        // The bitmap is refreshed even when the speed was not applied.
        if (icon != null) {
            icon.setImageBitmap(ResourceLoader.getBitmap(SpeedManager.getInstance().isRunning() ? "ic_speed_float_stop" : "ic_speed_float_start"));
        }
    }

    @Override
    public final void onClick(View v) {
        // isRunning holds the new state, the opposite of the current one; the bitmap is set before
        // SpeedManager is told.
        boolean isRunning = !SpeedManager.getInstance().isRunning();
        if (icon != null) {
            icon.setImageBitmap(ResourceLoader.getBitmap(isRunning ? "ic_speed_float_stop" : "ic_speed_float_start"));
        }
        SpeedManager.getInstance().setRunning(isRunning);
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        if (listener != null) {
            listener.onConfigChanged(this);
        }
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                longPressed = false;
                if (longPressHandler != null) {
                    longPressHandler.sendEmptyMessageDelayed(1, 500);
                }
                updateScreenSize();
                dragged = false;
                touchPoint.x = event.getRawX();
                touchPoint.y = event.getRawY();
                downX = event.getX();
                downY = event.getY();
                handler.removeMessages(1);
                // A canceled animator still ends, so EdgeSnapAnimatorListener clears the field.
                if (animator != null) {
                    animator.cancel();
                }
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                if (landscape) {
                    offsetX = 0;
                    params.y = NumberUtils.clamp(params.y, 0, screenHeight - size);
                    offsetY = touchPoint.y - downY - params.y;
                    offsetY = offsetY >= 0 ? offsetY : 0;
                } else {
                    params.x = NumberUtils.clamp(params.x, 0, screenWidth - size);
                    offsetX = touchPoint.x - downX - params.x;
                    offsetX = offsetX >= 0 ? offsetX : 0;
                    offsetY = 0;
                }
                resetIconPosition();
                if (listener != null) {
                    listener.onDragStart(this);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once the long press has fired, the rest of the hold moves nothing.
                if (longPressed) {
                    return true;
                }
                if (dragged) {
                    if (listener != null) {
                        final int x = (int) (event.getRawX() - downX - offsetX);
                        final int y = (int) (event.getRawY() - downY - offsetY);
                        final int px = NumberUtils.clamp(x, 0, screenWidth - size);
                        final int py = NumberUtils.clamp(y, 0, screenHeight - size);
                        listener.onDragMove(this, px, py);
                    }
                } else {
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    double distance = SignInReward.distance(touchPoint, new PointF(event.getRawX(), event.getRawY()));
                    if (distance >= touchSlop) {
                        dragged = true;
                        // A real drag cancels the pending long press.
                        if (longPressHandler != null) {
                            longPressHandler.removeMessages(1);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (longPressHandler != null) {
                    longPressHandler.removeMessages(1);
                }
                // onDragEnd comes before the final position is worked out, for taps and drags
                // alike.
                if (listener != null) {
                    listener.onDragEnd(this);
                }
                final int x = (int) (event.getRawX() - downX - offsetX);
                final int y = (int) (event.getRawY() - downY - offsetY);
                final int px = NumberUtils.clamp(x, 0, screenWidth - size);
                final int py = NumberUtils.clamp(y, 0, screenHeight - size);
                lastX = px;
                lastY = py;
                // Without a drag this is a tap: performClick toggles speed through onClick, unless
                // the hold became a long press.
                if (!dragged) {
                    if (!longPressed) {
                        performClick();
                    }
                    if (listener != null) {
                        listener.onTap(this);
                    }
                } else {
                    updateScreenSize();
                    // A hidden view gets no snap animation; onTap alone ends the gesture.
                    if (this.getVisibility() == View.GONE) {
                        this.listener.onTap(this);
                        break;
                    }
                    // snap to the nearest edge
                    if (landscape) {
                        int targetX;
                        // Right of the midpoint minus half the icon snaps right: width 1080 and
                        // size 150 give threshold 465, so px 500 targets 930.
                        if (px > (screenWidth / 2 - size / 2)) {
                            targetX = screenWidth - size;
                        } else {
                            targetX = 0;
                        }
                        // Kept in snapAnimator so a new touch cancels it; each frame moves along x
                        // with py held.
                        ValueAnimator animator = snapAnimator = ValueAnimator.ofFloat(px, targetX);
                        animator.setDuration(300);
                        animator.addUpdateListener(new XSnapUpdateListener(this, targetX, py));
                        animator.start();
                    } else {
                        int targetY;
                        if (py > (screenHeight / 2 - size / 2)) {
                            targetY = screenHeight - size;
                        } else {
                            targetY = 0;
                        }
                        ValueAnimator animator = snapAnimator = ValueAnimator.ofFloat(py, targetY);
                        animator.setDuration(300);
                        // Vertical snap, with px held as the x position.
                        animator.addUpdateListener(new YSnapUpdateListener(this, targetY, px));
                        animator.start();
                    }
                }
                break;
            }

        }
        return false;
    }

}
