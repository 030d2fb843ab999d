package com.c3733.sdk.core.ui.floatview;

import android.view.View;

/**
 * Receives the touch events of a view that sits in its own float window (the float icon, the
 * speed ball, the gift quick-copy panel) and moves that window.
 */
public interface FloatDragHandler {
    void onDragStart(View view);

    /** Puts the view's window at x, y (already clamped to the screen). */
    void onDragMove(View view, int x, int y);

    void moveTo(View view, int x, int y);

    void onDragDrop(View view);

    void onDragEnd(View view);

    /** A tap, or the end of the snap animation. */
    void onTap(View view);

    /** The float menu is opening from the view. */
    void onExpand(View view);

    /** The view is back at rest (menu closed or brought back from the edge). */
    void onCollapse(View view);

    void onConfigChanged(View view);

    void onDismissed();
}
