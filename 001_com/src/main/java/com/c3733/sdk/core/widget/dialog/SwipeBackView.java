/*
 * Root page container of a SwipeDialog; in landscape it turns horizontal drags into navigation
 * gestures. A quick rightward swipe asks the top page of the owner's view stack to go back. A
 * leftward drag moves the owner's panel with the finger and fades it, and on release either slides
 * the dialog out or animates the panel back. If the top page reports its touch as locked at
 * finger-down, the gesture passes through unchanged. Moves during a leftward drag are kept from
 * the children, and the move that starts a swipe reaches them as a cancel.
 */
package com.c3733.sdk.core.widget.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.floatview.view.SwipeAwareView;
import com.c3733.sdk.core.view.PageLayout;

final class SwipeBackView extends PageLayout {

    private PointF downPoint = new PointF();
    /**
     * Minimum finger travel, in pixels, before a move counts as a drag.
     */
    private float touchSlop;
    private boolean isDragging;
    private SwipeDialog owner;
    /**
     * Swipe direction, fixed on the first move that qualifies; each gesture sets at most one of
     * them.
     */
    private boolean swipedRight, swipedLeft;
    private long downTime;
    /**
     * Copied from the top page at finger-down; while true, moves are never treated as swipes.
     */
    private boolean locked;

    SwipeBackView(SwipeDialog owner, Context context) {
        super(context);
        this.owner = owner;
        ViewConfiguration configuration = ViewConfiguration
                .get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Swipe gestures are only handled for the landscape panel
        if (!owner.landscape) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downPoint.x = event.getRawX();
                downPoint.y = event.getRawY();
                swipedLeft = false;
                swipedRight = false;
                downTime = SystemClock.elapsedRealtime();
                // Requires the top of the owner's stack to be a SwipeAwareView, otherwise the cast
                // throws.
                locked = ((SwipeAwareView) owner.controller.peek()).isTouchLocked();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!locked) {
                    if (swipedLeft) {
                        // The offset is clamped to zero or less, so the panel only moves left.
                        float x = event.getRawX() - downPoint.x;
                        if (x > 0) {
                            x = 0;
                        }
                        owner.panelLayout.setX(x);
                        // (panelWidth / 3 << 1) is two thirds of the width: for 680 it is 226 * 2
                        // = 452; dragged 300 left, 380 stays visible, which is below 452, so alpha
                        // becomes 380 / 452, about 0.84.
                        if (owner.panelWidth + x < (owner.panelWidth / 3 << 1)) {
                            float alpha = (x + owner.panelWidth)
                                    / (owner.panelWidth / 3 << 1);
                            owner.panelLayout.setAlpha(alpha);
                        } else {
                            owner.panelLayout.setAlpha(1);
                        }
                        // Consumed here, so children get no moves while the panel is dragged.
                        return true;
                    } else if (!isDragging) {
                        isDragging = SignInReward.distance(downPoint, new PointF(event.getRawX(),
                                event.getRawY())) >= touchSlop;
                        // A mostly horizontal drag cancels the children's touch and starts a swipe
                        if (isDragging && Math.abs(event.getRawX() - downPoint.x) > Math.abs(
                                event.getRawY() - downPoint.y)) {
                            if (event.getRawX() < downPoint.x) {
                                swipedLeft = true;
                            } else {
                                swipedRight = true;
                            }
                            // Children get a cancel so any press they began ends before the swipe
                            // takes over.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(event);
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A locked gesture is only reset here, and the up event still goes to the
                // children.
                if (locked) {
                    locked = false;
                    break;
                }
                // A right swipe counts only if it is released within 500 ms of touching down.
                if (swipedRight
                        && SystemClock.elapsedRealtime()
                        - downTime < 500) {
                    ((SwipeAwareView) owner.controller.peek()).onSwipeBack();
                    break;
                }
                if (swipedLeft) {
                    // Slides out when less than two thirds of the panel is still visible or the
                    // swipe lasted under 200 ms; otherwise the panel animates back to x 0 over 250
                    // ms.
                    if (owner.panelLayout.getX() + owner.panelWidth < (owner.panelWidth / 3 << 1)
                            || (swipedLeft
                                && SystemClock.elapsedRealtime() - downTime < 200)) {
                        owner.slideOut();
                    } else {
                        ObjectAnimator animation = ObjectAnimator
                                .ofFloat(owner.panelLayout, "x",
                                        owner.panelLayout.getX(), 0f);
                        animation.setDuration(250);
                        animation.start();
                    }
                }
                break;
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}
