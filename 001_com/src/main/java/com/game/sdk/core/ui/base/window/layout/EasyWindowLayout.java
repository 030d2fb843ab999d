package com.game.sdk.core.ui.base.window.layout;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.c3733.sdk.core.ui.window.FloatWindow;

/**
 * Places the small window: its size, its start position in the middle of the screen, the side of
 * the screen it is on (getDirection), and the controller that shows, moves and removes it.
 */
public final class EasyWindowLayout {
    public static final int DIRECTION_LEFT = 1, DIRECTION_TOP = 2, DIRECTION_RIGHT = 3, DIRECTION_BOTTOM = 4;

    private final int screenWidth;
    private final int screenHeight;
    private final int width;
    private final int height;
    private final WindowController controller = new WindowController();

    public EasyWindowLayout(Activity activity, int width, int height) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.width = width;
        this.height = height;
    }

    public final int getXMiddle() {
        return (screenWidth - width) / 2;
    }

    public final int getYMiddle() {
        return (screenHeight - height) / 2;
    }

    /** The screen edge nearest to the window's last position (the middle before it was placed). */
    public final int getDirection() {
        FloatWindow window = controller.window;
        int x = window != null && window.getLayoutParams() != null ? window.getLayoutParams().x : getXMiddle();
        int y = window != null && window.getLayoutParams() != null ? window.getLayoutParams().y : getYMiddle();
        int centerX = x + width / 2;
        int centerY = y + height / 2;
        int left = centerX, right = screenWidth - centerX, top = centerY, bottom = screenHeight - centerY;
        int min = Math.min(Math.min(left, right), Math.min(top, bottom));
        if (min == left) {
            return DIRECTION_LEFT;
        } else if (min == right) {
            return DIRECTION_RIGHT;
        } else if (min == top) {
            return DIRECTION_TOP;
        }
        return DIRECTION_BOTTOM;
    }

    public final WindowController getWindowController() {
        return controller;
    }

    /** Shows, lays out again, hides and removes the small window. A null window is ignored. */
    public static final class WindowController {
        FloatWindow window;

        public final void addView(FloatWindow window) {
            this.window = window;
            if (window != null) {
                window.show();
            }
        }

        public final void updateView(FloatWindow window, int direction) {
            if (window != null) {
                window.updateLayout();
            }
        }

        public final void hideView(FloatWindow window) {
            if (window != null) {
                window.dismiss();
            }
        }

        public final void removeView(FloatWindow window) {
            if (window != null) {
                window.recycle();
            }
            this.window = null;
        }
    }
}
