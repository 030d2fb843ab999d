/*
 * Shows a web page in a panel that slides in from the bottom in portrait or from the side in
 * landscape, with a PopupWrapper as its window. initViews builds a panel that holds a black strip
 * sized to the notch and the SwipeBackView content, and initData wraps that content in a
 * ViewStack. show pushes a new WebPageView onto that stack with enter animations. Back keys, page
 * callbacks and clicks on the root all end in handleBack or slideOut: handleBack pops the stack
 * while it can go back and otherwise slides the panel out. onConfigurationChanged rebuilds the
 * same layout rules after any configuration change.
 */
package com.c3733.sdk.core.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support2.ScreenUtils;
import com.c3733.sdk.core.ui.floatview.view.WebPageView;
import com.c3733.sdk.core.view.PageLayout;

public final class SwipeDialog extends com.c3733.sdk.core.ui.RoundLayoutBase implements
    DialogInterface.OnKeyListener {

    /**
     * Window host, created lazily by show; slideOut does nothing while it is null.
     */
    PopupWrapper popup;
    /**
     * While true, slideOut does nothing.
     */
    boolean animating = false;
    private DialogInterface.OnDismissListener dismissListener;
    private WebPageView tipView;
    /**
     * Makes onWindowFocusChanged skip its very first call.
     */
    private boolean firstFocus = true;
    /**
     * Page stack over contentView; its top page gets back keys and swipe gestures first.
     */
    com.c3733.sdk.core.ui.base.ViewStack controller;

    /**
     * SwipeBackView moves and fades this directly during a left drag.
     */
    RelativeLayout panelLayout;
    /**
     * SwipeBackView reads this for its two-thirds threshold.
     */
    int panelWidth;
    private int panelHeight;
    PageLayout contentView;
    private boolean hasNavBar;
    /**
     * Notch height in pixels, clamped in loadMetrics; it sets the landscape strip width and the
     * portrait top margin.
     */
    private int navBarWidth = 0;
    /**
     * Black strip on the panel's left edge in landscape; it is visible only on a notched screen.
     */
    private View dimView;

    public SwipeDialog(Context context) {
        super(context);
    }

    void slideOut() {
        // Ignored while animating or before show has created the popup; what happens after the
        // exit animation is up to the exit listeners.
        if (!animating && popup != null) {
            AnimationSet animationSet = new AnimationSet(true);
            if (landscape) {
                animationSet.addAnimation(DensityUtils.horizontalExit(contentView.getLayoutParams().width));
                animationSet.addAnimation(DensityUtils.fadeOut());
                animationSet.setAnimationListener(new HorizontalExitListener(this));
                contentView.startAnimation(animationSet);
            } else {
                animationSet.addAnimation(DensityUtils.verticalExit(panelHeight));
                animationSet.addAnimation(DensityUtils.fadeOut());
                animationSet.setAnimationListener(new VerticalExitListener(this));
                contentView.startAnimation(animationSet);
            }
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected final void initViews(Context context) {
        // Runs first because navBarWidth sizes the strip and the margin below.
        loadMetrics();
        panelLayout = new RelativeLayout(context);
        // Ids taken from hashCode let the RelativeLayout rules below refer to these views.
        panelLayout.setId(panelLayout.hashCode());
        panelLayout.setBackgroundColor(Color.TRANSPARENT);
        if (landscape) {
            // In landscape the panel is a fixed getPixelWith750(680) wide; in portrait it spans
            // the screen width.
            panelWidth =  getPixelWith750(680);
        } else {
            panelWidth = SignInReward.getScreenWidth();
        }
        panelHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (landscape) {
            params1.topMargin = 0;
        } else {
            // In portrait the panel starts below the notch height.
            params1.topMargin = navBarWidth;
        }
        addView(panelLayout, params1);
        dimView = new View(context);
        dimView.setId(dimView.hashCode());
        dimView.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams params2;
        if (landscape) {
            params2 = new RelativeLayout.LayoutParams(navBarWidth, -1);
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            // In portrait the strip is zero-sized at the bottom, so the content anchored above it
            // fills the panel.
            params2 = new RelativeLayout.LayoutParams(0, 0);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        panelLayout.addView(dimView, params2);
        updateDimVisibility();

        contentView = new SwipeBackView(this, context);
        contentView.setId(contentView.hashCode());
        contentView.setBackgroundColor(Color.WHITE);
        resetAlpha();
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (landscape) {
            params3.addRule(RelativeLayout.RIGHT_OF, dimView.getId());
        } else {
            params3.addRule(RelativeLayout.ABOVE, dimView.getId());
        }
        panelLayout.addView(contentView, params3);
    }

    /**
     * A zero notch height falls back to getPixelWith750(60), and anything above
     * getPixelWith750(70) becomes getPixelWith750(65).
     */
    private void loadMetrics() {
        hasNavBar = ScreenUtils.hasNotch();
        navBarWidth = ScreenUtils.getNotchHeight();
        if (navBarWidth == 0) {
            navBarWidth = getPixelWith750(60);
        }
        if (navBarWidth > getPixelWith750(70)) {
            navBarWidth = getPixelWith750(65);
        }
    }

    /**
     * The strip shows only in landscape on a notched screen; every other case hides it.
     */
    private void updateDimVisibility() {
        if (hasNavBar) {
            if (landscape) {
                dimView.setVisibility(View.VISIBLE);
            } else {
                dimView.setVisibility(View.GONE);
            }
        } else {
            dimView.setVisibility(View.GONE);
        }
    }

    public final void show(String url, String title, DialogInterface.OnDismissListener listener) {
        dismissListener = listener;

        contentView.setAlpha(1.0f);
        // The popup is created once and reused on later shows.
        if (popup == null) {
            popup = new PopupWrapper(getContext(), false, this);
            popup.setStyle(0);
        }
        popup.showAt(this, Gravity.BOTTOM);

        AnimationSet animationSet = new AnimationSet(true);
        if (landscape) {
            animationSet.addAnimation(DensityUtils.horizontalEnter(contentView.getLayoutParams().width));
        } else {
            animationSet.addAnimation(DensityUtils.verticalEnter(panelHeight));
        }
        animationSet.addAnimation(DensityUtils.fadeIn());
        contentView.startAnimation(animationSet);

        if (dismissListener != null) {
            popup.setDismissListener(dismissListener);
        }

        // The previous page is released before a new one takes its place.
        if (tipView != null) {
            tipView.release();
            tipView = null;
        }
        tipView = new WebPageView(getContext(), null);
        // Either way the page's callback runs handleBack.
        if (TextUtils.isEmpty(title)) {
            tipView.loadUrlWithCallback(url, new com.c3733.sdk.core.widget.dialog.BackPressListener(this));
        } else {
            tipView.loadTitledUrl(url, title, false, new com.c3733.sdk.core.widget.dialog.ContentClickListener(this));
        }
        // The page beneath fades out while the new page enters across the dialog width.
        controller.push(tipView, DensityUtils.fadeOut(), DensityUtils.pageEnter(getWidth()));
    }

    /**
     * Releases the page and drops the popup reference, so the next show builds a new PopupWrapper.
     */
    public final void hide() {
        if (tipView != null) {
            tipView.release();
        }
        if (popup != null) {
            popup = null;
        }
    }

    @Override
    protected final void initListeners() {
        this.setOnClickListener(this);
    }

    @Override
    protected final void initData(Context context) {
        // Relies on contentView having been built by initViews.
        controller = new com.c3733.sdk.core.ui.base.ViewStack(contentView);
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetAlpha();
        loadMetrics();
        if (landscape) {
            panelWidth =  getPixelWith750(680);
        } else {
            panelWidth = SignInReward.getScreenWidth();
        }
        panelHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (landscape) {
            params1.topMargin = 0;
        } else {
            params1.topMargin = navBarWidth;
        }
        panelLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2;
        if (landscape) {
            params2 = new RelativeLayout.LayoutParams(navBarWidth, -1);
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params2 = new RelativeLayout.LayoutParams(0, 0);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        dimView.setLayoutParams(params2);
        // The id is unchanged, since the view is the same object and View does not override
        // hashCode.
        dimView.setId(dimView.hashCode());
        updateDimVisibility();

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (landscape) {
            params3.addRule(RelativeLayout.RIGHT_OF, dimView.getId());
        } else {
            params3.addRule(RelativeLayout.ABOVE, dimView.getId());
        }
        contentView.setLayoutParams(params3);
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the root view itself slide the panel out; clicks on child views arrive
        // with another view.
        if (v == this) {
            slideOut();
        }
    }

    private void resetAlpha() {
        contentView.setContentAlpha(0.0f);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the back key-down is consumed; the top page gets onKeyDown first, and handleBack
        // runs when there is no page or the page declines the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handled = true;
            View childView = controller.peek();
            if (childView == null || !childView.onKeyDown(keyCode, event)) {
                handleBack();
            }
        }
        return handled;
    }

    final void handleBack() {
        // While the stack can go back, the top page exits across the width and the one below fades
        // in; otherwise the whole panel slides out.
        if (controller.canGoBack()) {
            controller.pop(DensityUtils.pageExit(getWidth()), DensityUtils.fadeIn());
        } else {
            slideOut();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The first focus change is skipped; each later regain is forwarded to the host, which
        // requires the context to be an Activity.
        if (!firstFocus && hasFocus) {
            ((Activity) getContext()).onWindowFocusChanged(true);
        }
        firstFocus = false;
        super.onWindowFocusChanged(hasFocus);
    }
}
