/*
 * A draggable floating icon whose position lives in WindowManager.LayoutParams, so it must be
 * attached through a window manager before touches or animations run. onTouch consumes every
 * event: ACTION_DOWN records the start point and offsets, ACTION_MOVE becomes a drag past the
 * touch slop and reports clamped positions to FloatDragHandler, and ACTION_UP either performs a
 * click or animates a snap to the nearest edge. A click restores an icon dimmed at the edge, or
 * opens the FloatController window through hideAndShowPopups, which may also show two notice
 * dialogs. The package's listener classes share container, animator, touchPoint and listener.
 */
package com.sdk.core.ui.floatview.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.net.bean.NoticeItem;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.reward.NumberUtils;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.floatview.FloatController;
import com.c3733.sdk.core.ui.floatview.FloatDragHandler;
import com.c3733.sdk.core.widget.dialog.NoticeDialog;
import com.c3733.sdk.core.widget.dialog.NoticeDialog2;

import java.util.List;

public class FloatIconView extends ScaledRelativeLayout implements DialogInterface.OnDismissListener, View.OnTouchListener {

    private Activity activity;
    private FloatController floatWindow;
    /**
     * Becomes true once a gesture moves at least touchSlop from its down point; ACTION_UP reads it
     * to choose between a tap and an edge snap.
     */
    private boolean dragged;
    /**
     * Raw screen coordinates of the gesture's down point, used for the slop distance;
     * package-visible because FloatIconXUpdateListener writes snap frames into x.
     */
    PointF touchPoint;
    /**
     * Touch position inside this view at ACTION_DOWN; subtracting it from raw coordinates gives
     * the view's top-left corner.
     */
    private float touchOffsetX, touchOffsetY;
    FloatDragHandler listener;
    RelativeLayout container;
    private ImageView iconView;
    private int size;
    /**
     * Elapsed realtime of the last accepted click, starting at 0; onClick ignores clicks less than
     * 500 ms after it.
     */
    private long lastClickTime3;
    /**
     * The hideToEdge animation while it runs; ACTION_DOWN cancels it and FloatIconAnimatorListener
     * sets it back to null.
     */
    Animator animator;
    /**
     * Gap between the view's on-screen top-left and its layout position on the unsnapped axis,
     * floored at 0; raw y 400, touch y 20 and params.y 330 give offsetY 50, which later drag
     * positions subtract.
     */
    private float offsetX;
    private float offsetY;
    private float touchSlop;
    private boolean landscape3;
    private int screenWidth, screenHeight;

    public FloatIconView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.floatWindow = new FloatController(getContext());
        updateScreenSize();
    }

    /**
     * Undoes the translation, rotation and 0.5 alpha that hideToEdge and playHintAnimation leave
     * on the container; alpha 1 is what onClick treats as not hidden.
     */
    final void resetIconState() {
        container.setTranslationX(0);
        container.setTranslationY(0);
        container.setRotation(0);
        container.setAlpha(1.0f);
    }

    /**
     * Sizes come from the Activity GameSDK currently reports, not the one passed to the
     * constructor, and the cast fails if that context is not an Activity; geometry steps call this
     * first because rotation changes the size.
     */
    private void updateScreenSize() {
        screenWidth = SignInReward.getVisibleWidth((Activity) GameSDK.defaultSDK().getActivityContext());
        screenHeight = SignInReward.getVisibleHeight((Activity) GameSDK.defaultSDK().getActivityContext());
        // true when the icon snaps to the left/right edges instead of top/bottom
        landscape3 = screenWidth < screenHeight;
    }

    @Override
    protected final void initViews() {
        // onTouch returns true for every event, so the framework's own click detection never runs
        // and onClick is reached only through performClick in ACTION_UP.
        this.setOnClickListener(this);
        this.setOnTouchListener(this);
    }

    @Override
    protected final void initData(Context context) {
        setClickable(false);
        // Lets the container stay drawn when the hint and edge animations translate or rotate it
        // past this view's bounds.
        setClipChildren(false);

        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.addView(container, params);

        iconView = new ImageView(context);
        iconView.setId(0x00010001);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setImageBitmap(ResourceLoader.getBitmap("float_icon"));
        // size must already be set by onPreInit here; with 0 the icon would get a zero-sized
        // frame.
        params = new RelativeLayout.LayoutParams(size, size);
        container.addView(iconView, params);
    }

    public final void setListener(FloatDragHandler listener) {
        this.listener = listener;
    }

    /**
     * Recreates the controller if it is null, resets and attaches it, then hides the icon;
     * onDismiss later shows the icon again.
     */
    public final void hideAndShowPopups() {
        if (this.floatWindow == null) {
            this.floatWindow = new FloatController(getContext());
        }
        this.floatWindow.reset();
        this.floatWindow.attach(this);
        this.setVisibility(View.GONE);

        List<NewsItem> newsItems = ActivityDataCenter.getInstance().getAvailableNews();
        // Each dialog appears only when its list has items, its SdkConfig daily check passes and
        // its CoreApi flag is still false; setting the flag before showing means a repeated call
        // does not open it twice.
        if (newsItems != null && !newsItems.isEmpty() && SdkConfig.isActivityNotShownToday() && !CoreApi.getCoreApi().isHasShowedActivities()) {
            CoreApi.getCoreApi().setHasShowedActivities(true);
            new NoticeDialog2(GameSDK.defaultSDK().getActivityContext())
                    .setListener(new ActivitiesDialogCallback(this))
                    .show();
        }
        List<NoticeItem> couponList = ActivityDataCenter.getInstance().getCouponList();
        if (couponList != null && !couponList.isEmpty() && SdkConfig.isTouTiaoNotShownToday() && !CoreApi.getCoreApi().isHasShowedNotices()) {
            CoreApi.getCoreApi().setHasShowedNotices(true);
            new NoticeDialog(GameSDK.defaultSDK().getActivityContext())
                    .setListener(new NoticesDialogCallback(this))
                    .show();
        }
    }

    @Override
    protected final void initListeners(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public final int getSize() {
        return size;
    }

    @Override
    protected final void onPreInit(Context context) {
        size = getPixelWith750(90);
        // Created here because onTouch writes into it without a null check.
        touchPoint = new PointF();
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
        resetIconState();
        // Posted so the scale-in runs from the container's message queue after the visibility
        // change, not inside this call.
        container.post(new ShowAnimationRunnable(this));
    }

    /**
     * Nudges the container toward the screen centre by a tenth of size and back in 200 ms; for
     * size 90 the shift is 9 pixels.
     */
    public final void playHintAnimation() {
        resetIconState();
        updateScreenSize();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        float trans = 0;
        if (landscape3) {
            boolean onLeft = params.x < (screenWidth / 2 - size / 2);
            trans = onLeft ? size / 10 : -size / 10;
        } else {
            boolean onTop = params.y < (screenHeight / 2 - size / 2);
            trans = onTop ? size / 10 : -size / 10;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, landscape3 ? "translationX" : "translationY", 0, trans, 0);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Slides the container half its size past the nearest edge in 200 ms, 45 pixels for size 90,
     * and at the top also turns it 180 degrees; FloatIconAnimatorListener then dims it to 0.5
     * alpha.
     */
    public final void hideToEdge() {
        resetIconState();
        updateScreenSize();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.getLayoutParams();
        if (landscape3) {
            boolean onLeft = params.x < (screenWidth / 2 - this.size / 2);
            animator = ObjectAnimator.ofFloat(container, "translationX", onLeft ? -size / 2 : size / 2);
        } else {
            boolean onTop = params.y < (screenHeight / 2 - this.size / 2);
            if (onTop) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(container, "translationY", -size / 2), ObjectAnimator.ofFloat(container, "rotation", 180));
                animator = animatorSet;
            } else {
                animator = ObjectAnimator.ofFloat(container, "translationY", size / 2);
            }
        }
        animator.setDuration(200).addListener(new FloatIconAnimatorListener(this));
        animator.start();
    }

    /**
     * Releases the controller but keeps the reference, which hideAndShowPopups resets and attaches
     * again.
     */
    public final void dismissFloatWindow() {
        if (floatWindow != null) {
            floatWindow.release();
        }
    }

    public final FloatController getFloatWindow() {
        return floatWindow;
    }

    @Override
    public void onClick(View v) {
        long curClickTime = SystemClock.elapsedRealtime();
        // Clicks at 1000 ms and 1300 ms accept only the first; one at 1500 ms is accepted again.
        if (curClickTime - lastClickTime3 >= 500) {
            lastClickTime3 = curClickTime;
            // a half-transparent icon is hidden at the edge: bring it back first
            if (container.getAlpha() != 1.0f) {
                resetIconState();
                if (listener != null) {
                    listener.onCollapse(this);
                }
            } else {
                if (listener != null) {
                    listener.onExpand(this);
                }
                hideAndShowPopups();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked, so extra-finger pointer actions match no case and are simply
        // consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                updateScreenSize();
                dragged = false;
                touchPoint.x = event.getRawX();
                touchPoint.y = event.getRawY();
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
                // Only the unsnapped axis gets an offset, measured after the stored layout
                // coordinate is clamped into the screen.
                if (landscape3) {
                    offsetX = 0;
                    params.y = NumberUtils.clamp(params.y, 0, screenHeight - size);
                    offsetY = touchPoint.y - touchOffsetY - params.y;
                    offsetY = offsetY >= 0 ? offsetY : 0;
                } else {
                    params.x = NumberUtils.clamp(params.x, 0, screenWidth - size);
                    offsetX = touchPoint.x - touchOffsetX - params.x;
                    offsetX = offsetX >= 0 ? offsetX : 0;
                    offsetY = 0;
                }
                // Canceling runs FloatIconAnimatorListener.onAnimationCancel, which restores the
                // icon and clears this field.
                if (animator != null)
                    animator.cancel();
                if (listener != null) {
                    listener.onDragStart(this);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchPoint.x = event.getRawX();
                touchPoint.y = event.getRawY();
                if (!dragged) {
                    performClick();
                    if (listener != null) {
                        listener.onTap(this);
                    }
                } else {
                    // Final top-left in layout coordinates, clamped with the screen size read at
                    // ACTION_DOWN; the size is re-read right after for the snap target.
                    final int x = (int) (event.getRawX() - touchOffsetX - offsetX);
                    final int y = (int) (event.getRawY() - touchOffsetY - offsetY);
                    final int px = NumberUtils.clamp(x, 0, screenWidth - size);
                    final int py = NumberUtils.clamp(y, 0, screenHeight - size);
                    updateScreenSize();
                    // snap to the nearest edge
                    if (landscape3) {
                        int targetX;
                        // Past the midpoint minus half the icon snaps right: width 1080 and size
                        // 90 give threshold 495, so px 600 targets 990 and px 400 targets 0.
                        if (px > (screenWidth / 2 - size / 2)) {
                            targetX = screenWidth - size;
                        } else {
                            targetX = 0;
                        }
                        ValueAnimator animator = ValueAnimator.ofFloat(px, targetX);
                        animator.setDuration(300);
                        // Each frame moves the window along x with py held; the last frame also
                        // reports onTap.
                        animator.addUpdateListener(new FloatIconXUpdateListener(this, targetX, py));
                        animator.start();
                    } else {
                        int targetY;
                        if (py > (screenHeight / 2 - size / 2)) {
                            targetY = screenHeight - size;
                        } else {
                            targetY = 0;
                        }
                        ValueAnimator animator = ValueAnimator.ofFloat(py, targetY);
                        animator.setDuration(300);
                        animator.addUpdateListener(new FloatIconYUpdateListener(this, targetY, px));
                        animator.start();
                    }
                    dragged = false;
                }
                // onDragEnd fires for taps and drags alike, after the snap has started but before
                // it finishes.
                if (listener != null) {
                    listener.onDragEnd(this);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragged) {
                    if (listener != null) {
                        int x = (int) (event.getRawX() - touchOffsetX - offsetX);
                        int y = (int) (event.getRawY() - touchOffsetY - offsetY);
                        x = NumberUtils.clamp(x, 0, screenWidth - size);
                        y = NumberUtils.clamp(y, 0, screenHeight - size);
                        listener.onDragMove(this, x, y);
                    }
                } else {
                    PointF curPoint = new PointF(event.getRawX(), event.getRawY());
                    double moveDistance = SignInReward.distance(touchPoint, curPoint);
                    if (moveDistance >= touchSlop) {
                        dragged = true;
                        // Starting a drag brings a dimmed or shifted icon back to its normal
                        // state.
                        resetIconState();
                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (listener != null) {
            listener.onConfigChanged(this);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onCollapse(this);
            listener.onDismissed();
        }
        show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

}
