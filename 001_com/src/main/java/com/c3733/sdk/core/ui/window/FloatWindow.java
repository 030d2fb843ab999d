/*
 * Wraps one view in a TouchInterceptLayout and adds it as its own window through WindowManager,
 * with LayoutParams built up by fluent setters. Once the window is shown, each setter posts
 * LayoutUpdateTask on a shared main-thread Handler, and a newer post replaces any pending one, so
 * a burst of changes reaches updateViewLayout once. An attached FloatWindowDragger is handed the
 * window on show and is asked to relocate after gravity or position changes; an
 * OrientationListener forwards orientation changes to it. Set the content before show; dismiss
 * hides the window but keeps its state, while recycle releases everything.
 */
package com.c3733.sdk.core.ui.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.c3733.sdk.core.drag.FloatTouchListener;
import com.c3733.sdk.core.drag.FloatWindowDragger;
import com.game.sdk.core.ui.base.window.layout.EasyWindowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view added straight to the WindowManager. Every instance sits in a static list until
 * recycle(), so forgetting recycle keeps the context and views reachable.
 */
public final class FloatWindow<X extends FloatWindow<?>> implements OrientationCallback, Runnable {
    /**
     * One main-looper Handler shared by every window; postDelayedAt posts with the window itself
     * as the token.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<FloatWindow<?>> windows = new ArrayList<>();
    /**
     * One task object per window, so scheduleUpdate can remove a still-pending update by identity
     * before posting again.
     */
    private final Runnable updateTask = new LayoutUpdateTask(this);
    private Context context;
    private ViewGroup container;
    private WindowManager windowManager;
    private android.view.WindowManager.LayoutParams layoutParams;
    private FloatCallback marker;
    private OrientationListener orientationListener;

    /**
     * The overlay type depends on the API level: TYPE_APPLICATION_OVERLAY from Android O,
     * TYPE_SYSTEM_ALERT before it. Both normally need the overlay permission, which this class
     * does not check.
     */
    private FloatWindow(Application application) {
        this((Context) application);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    /**
     * Default window: wrap-content size and a translucent format. FLAG_NOT_FOCUSABLE keeps key
     * focus away from it, and FLAG_NOT_TOUCH_MODAL lets touches outside its bounds reach the
     * windows behind.
     */
    private FloatWindow(Context context) {
        this.context = context;
        container = new TouchInterceptLayout(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new android.view.WindowManager.LayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 16973828;
        layoutParams.packageName = context.getPackageName();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                             | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        windows.add(this);
    }

    /**
     * Sets the window width and, when content exists, copies the width onto the child's layout
     * params only when it differs, which avoids a needless relayout request.
     */
    private X applyWidth(int width, boolean b) {
        layoutParams.width = width;
        if (container.getChildCount() > 0) {
            View childView = container.getChildAt(0);
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            if (lp != null && lp.width != width) {
                lp.width = width;
                childView.setLayoutParams(lp);
            }
        }
        scheduleUpdate();
        return (X) this;
    }

    public static FloatWindow with(Application application) {
        return new FloatWindow(application);
    }

    /**
     * Height counterpart of applyWidth, with the same rule for syncing the child.
     */
    private X applyHeight(int height, boolean b) {
        layoutParams.height = height;
        if (container.getChildCount() > 0) {
            View childView = container.getChildAt(0);
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            if (lp != null && lp.height != height) {
                lp.height = height;
                childView.setLayoutParams(lp);
            }
        }
        scheduleUpdate();
        return (X) this;
    }

    /**
     * Posts at an absolute uptime, with this window as the Handler token.
     */
    private boolean postDelayedAt(Runnable r, long i) {
        return mainHandler.postAtTime(r, this, i);
    }

    /**
     * Clears only the given bits; for example, flags 0b1010 with clearFlags(0b0010) leaves 0b1000.
     */
    private X clearFlags(int flags) {
        layoutParams.flags &= ~flags;
        scheduleUpdate();
        return (X) this;
    }

    private X setType(int type) {
        layoutParams.type = type;
        scheduleUpdate();
        return (X) this;
    }

    /**
     * Before show() nothing is posted, because addView applies the current layoutParams anyway.
     * After show(), any pending update is removed and a fresh one is posted, so many setter calls
     * cause one updateViewLayout.
     */
    private void scheduleUpdate() {
        if (shown) {
            mainHandler.removeCallbacks(updateTask);
            postDelayed(updateTask, 0L);
        }
    }

    public final X setWidth(int width) {
        return applyWidth(width, true);
    }

    /**
     * Replaces any previous content. Sizes sync one way only: if the window is wrap-content in
     * both dimensions it adopts the view's width and height; otherwise the view is forced to the
     * window's size. Example: a WRAP_CONTENT×WRAP_CONTENT window with a 300×200 view becomes
     * 300×200. A view added without params receives TouchInterceptLayout's wrap-content defaults
     * from addView, so the window stays wrap-content.
     */
    public final X setContent(View view, boolean e) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int gravity = layoutParams.gravity;
        if (lp != null) {
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            } else {
                lp.width = layoutParams.width;
                lp.height = layoutParams.height;
            }
        }
        scheduleUpdate();
        return (X) this;
    }

    /**
     * Package-visible so GravityTask, XPositionTask and YPositionTask can read it; it is null
     * until setListener or build.
     */
    FloatWindowDragger listener;
    /**
     * Makes the window touchable and turns FLAG_LAYOUT_NO_LIMITS on or off according to the
     * dragger's shouldHandleTouch. If the window is already shown, the layout is applied and the
     * dragger attached at once; otherwise show() attaches it. The orientation listener is created
     * once and reused.
     */
    public final X setListener(FloatWindowDragger dragger) {
        listener = dragger;
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (!dragger.shouldHandleTouch()) {
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            scheduleUpdate();
        }
        if (shown) {
            updateLayout();
            dragger.attachTo(this);
        }
        if (orientationListener == null) {
            orientationListener = new OrientationListener(context.getResources().getConfiguration());
        }
        orientationListener.register(context, this);
        return (X) this;
    }

    /**
     * True only between a successful addView in show() and dismiss(); scheduleUpdate, updateLayout
     * and onOrientationChanged do nothing while it is false.
     */
    private boolean shown;
    /**
     * Content must be set, or an IllegalArgumentException is thrown. Calling show again on a shown
     * window only reapplies layoutParams. If the container still has a parent it is removed first,
     * so addView does not fail. WindowManager errors such as BadTokenException are printed and
     * leave shown false.
     */
    public final void show() {
        if (container.getChildCount() == 0 || layoutParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        } else if (shown) {
            updateLayout();
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), so older devices check
                // isFinishing alone.
                if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && activity.isDestroyed())) {
                    return;
                }
            }
            try {
                if (container.getParent() != null) {
                    windowManager.removeViewImmediate(container);
                }
                windowManager.addView(container, layoutParams);
                shown = true;
                if (listener != null) {
                    listener.attachTo(this);
                }
            } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clamps negative delays to 0 and converts to an absolute uptime; for example, i = -50 at
     * uptime 10000 posts at 10000.
     */
    public final boolean postDelayed(Runnable r, long i) {
        long uptimeMillis;
        if (i < 0) {
            i = 0;
        }
        uptimeMillis = SystemClock.uptimeMillis() + i;
        return postDelayedAt(r, uptimeMillis);
    }

    public final X setHeight(int height) {
        return applyHeight(height, true);
    }

    /**
     * Removes the view synchronously and drops pending posts of this window's own Runnable. shown
     * is reset in finally even if removal throws, so a later show() tries addView again.
     */
    public final void dismiss() {
        if (shown) {
            try {
                windowManager.removeViewImmediate(container);
                mainHandler.removeCallbacks(this);
            } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                shown = false;
            }
        }
    }


    /**
     * Besides the layout update, posts a GravityTask so the dragger can recompute its location.
     * When the window is shown, the update task is queued first at the same uptime, so it runs
     * before the GravityTask.
     */
    public final X setGravity(int gravity) {
        this.layoutParams.gravity = gravity;
        scheduleUpdate();
        postDelayed(new GravityTask(this), 0L);
        return (X) this;
    }

    /**
     * No-op unless shown; an IllegalArgumentException, such as a view not attached to the window
     * manager, is printed rather than thrown.
     */
    public final void updateLayout() {
        if (shown) {
            try {
                windowManager.updateViewLayout(container, layoutParams);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setGravity, posting an XPositionTask; the window manager reads x as an
     * offset relative to the gravity.
     */
    public final X setX(int xplanner) {
        this.layoutParams.x = xplanner;
        scheduleUpdate();
        postDelayed(new XPositionTask(this), 0L);
        return (X) this;
    }

    /**
     * Nulls every field. Any later call on this instance other than dismiss() or recycle() throws
     * NullPointerException.
     */
    public final void recycle() {
        if (shown) {
            dismiss();
        }
        // Unregister before context is nulled, because unregister needs the context to reach the
        // application context.
        if (orientationListener != null) {
            orientationListener.unregister(context);
        }
        marker = null;
        context = null;
        container = null;
        windowManager = null;
        layoutParams = null;
        layoutParams2 = null;
        listener = null;
        orientationListener = null;
        // Removing from the static list last drops the class's own reference to this instance.
        windows.remove(this);
    }

    public final android.view.WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Vertical counterpart of setX, posting a YPositionTask.
     */
    public final X setY(int yplanner) {
        this.layoutParams.y = yplanner;
        scheduleUpdate();
        postDelayed(new YPositionTask(this), 0L);
        return (X) this;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Holds the EasyWindowLayout passed to build; cleared by recycle.
     */
    private EasyWindowLayout layoutParams2;

    /** Keeps the layout that placed this window and shows, moves and removes it; a finger drags it. */
    public final FloatWindow build(EasyWindowLayout layout) {
        layoutParams2 = layout;
        return setListener(new FloatTouchListener());
    }
    /**
     * Reports whether FLAG_LAYOUT_NO_LIMITS is set, which setListener turns on when the dragger's
     * shouldHandleTouch returns true.
     */
    public final boolean isNotFocusable(int i) {
        return (this.layoutParams.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;
    }

    public final View getView() {
        return container;
    }

    /**
     * Measured size of the container; 0 until it has been laid out.
     */
    public final int getWidth() {
        return container.getWidth();
    }

    public final int getHeight() {
        return container.getHeight();
    }


    /**
     * OrientationListener calls this only when the orientation value actually changes; the dragger
     * records its layout fraction only while the window is shown.
     */
    @Override
    public final void onOrientationChanged() {
        if (shown && listener != null) {
            listener.recordLayoutFraction();
        }
    }

    /**
     * As a Runnable the window dismisses itself, so posting it with a delay, for example
     * postDelayed(window, 3000), hides it later; dismiss() removes such a pending post.
     */
    @Override
    public final void run() {
        dismiss();
    }
}
