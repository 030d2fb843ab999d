package com.game.sdk.core.toolbox.autoclick.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.proxy2.B.BView;
import com.game.sdk.core.toolbox.autoclick.proxy2.B.BViewRootImpl;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

/**
 * Singleton that injects synthetic MotionEvents into the activity that AutoClicker currently
 * holds.
 */
public class TouchDispatcher {
    private Activity activity;
    private View decorView;
    private BViewRootImpl viewRootImpl;
    private static TouchDispatcher instance = null;

    /**
     * A rounded rectangle (shape 0 is RECTANGLE) whose radius is Dimens.dimen30, already in
     * pixels.
     */
    public static GradientDrawable createDefaultBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1250068);
        gradientDrawable.setCornerRadius(Dimens.dimen30);
        return gradientDrawable;
    }

    public static GradientDrawable createBackgroundWithRadius(float roundDip) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1);
        gradientDrawable.setCornerRadius(DisplayHelper.getInstance().dpToPx(roundDip));
        return gradientDrawable;
    }

    /**
     * The radius and stroke width are given in dp and converted here. A roundDip of 0 leaves
     * square corners. The stroke is 1 dp wide and drawn only when showStroke is true.
     */
    public static GradientDrawable createStrokedBackground(float roundDip, int fillColor, boolean showStroke, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(fillColor);
        if (showStroke) {
            gradientDrawable.setStroke(DisplayHelper.getInstance().dpToPx(1.0f), strokeColor);
        }
        if (roundDip != 0.0f) {
            gradientDrawable.setCornerRadius(DisplayHelper.getInstance().dpToPx(roundDip));
        }
        return gradientDrawable;
    }

    /**
     * Unlike the other factories, the radius here is in pixels, not dp.
     */
    public static GradientDrawable createGradientBackground(int startColor, int endColor, float radius) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        gd.setCornerRadius(radius);
        return gd;
    }

    public static GradientDrawable createPillBackground(Context context) {
        return createStrokedBackground(30.0f, -1312269, false, 0);
    }

    public static GradientDrawable createTopRoundedBackground() {
        int cornerRadius = DisplayHelper.getInstance().dpToPx(14.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(-1);
        // Radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top two corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f});
        return gradientDrawable;
    }

    public static GradientDrawable createDarkPillBackground(Context context) {
        return createStrokedBackground(30.0f, -14889324, false, 0);
    }

    public static GradientDrawable createDefaultGradientBackground() {
        return createGradientBackground(-14501494, -10955892, Dimens.dimen30);
    }

    public static Drawable createTranslucentBackground(Context context) {
        return createStrokedBackground(12.0f, Color.parseColor("#B3000000"), false, 0);
    }

    /**
     * Created on the first call, and created again whenever AutoClicker's activity changes, so the
     * activity, decor view and view root follow the current activity.
     */
    public static TouchDispatcher getInstance() {
        if (instance == null || instance.activity != AutoClicker.getInstance().getActivity()) {
            instance = new TouchDispatcher();
        }
        return instance;
    }

    /**
     * Each lookup is caught on its own, so a failure leaves only that field null and dispatch
     * falls back to the next route. A null activity also leaves decorView null.
     */
    private TouchDispatcher() {
        try {
            activity = AutoClicker.getInstance().getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            decorView = activity.getWindow().getDecorView();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // The view root route is set up only for these two package names. Every other app
            // starts on the decor view route.
            if (AutoClicker.getInstance().getActivity().getPackageName().equals("com.example.appone") || AutoClicker.getInstance().getActivity().getPackageName().equals("com.example.apptwo")) {
                viewRootImpl = ProxyUtils.createProxy(BView.class, decorView).getViewRootImpl();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Tries the view root's input queue first, then decorView.dispatchTouchEvent, then the
     * activity. A later route runs only when the earlier one is missing or threw. Nothing is
     * thrown to the caller, and the caller keeps ownership of the event.
     */
    public void dispatchEvent(MotionEvent event) {
        try {
            boolean dispatched = true;
            if (viewRootImpl != null) {
                try {
                    viewRootImpl.enqueueInputEvent(event, null, 0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // One failure drops the view root route for every later event.
                    viewRootImpl = null;
                    dispatched = false;
                }
            } else {
                dispatched = false;
            }
            if (!dispatched && decorView != null) {
                try {
                    decorView.dispatchTouchEvent(event);
                    // The handled or unhandled result is ignored, so the activity route is reached
                    // only when this call throws.
                    dispatched = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    dispatched = false;
                }
            }
            if (!dispatched && activity != null) {
                try {
                    activity.dispatchTouchEvent(event);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
