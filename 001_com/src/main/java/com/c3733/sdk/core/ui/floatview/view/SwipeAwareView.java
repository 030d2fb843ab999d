package com.c3733.sdk.core.ui.floatview.view;

/** A page of the swipe-back panel: it can lock the swipe, and hears when it was swiped away. */
public interface SwipeAwareView {
    boolean isTouchLocked();

    void onSwipeBack();
}
