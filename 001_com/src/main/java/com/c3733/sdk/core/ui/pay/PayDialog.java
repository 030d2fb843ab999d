/*
 * Presents the payment screen as a full-size layout shown through a DialogHelper, with a
 * bottom-aligned container. That container's ViewStack holds the main PayContentView and any side
 * panels or overlays pushed later. The constructor sizes and pushes the content, registers
 * PayLifecycleCallbacks through PayActivityWatcher and shows the dialog. The callbacks keep the
 * active flag current, and PayDialogRunnable reads that flag after a configuration change to
 * re-apply size through setCompact. Back presses pop panels until only the root remains, then
 * query the order through ApiClient. Its PayCallback reports the result and calls finish, which
 * releases the params, tears down the stack and dismisses the dialog.
 */
package com.c3733.sdk.core.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.ChannelStore;
import com.c3733.sdk.core.manager.PayActivityWatcher;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.support2.ScreenUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.reward.callback.ActivityLifecycleAdapter;
import com.c3733.sdk.core.ui.pay.panel.LeftPanelView;
import com.c3733.sdk.core.ui.pay.panel.PayContentView;
import com.c3733.sdk.core.ui.pay.panel.RightPanelView;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.widget.dialog.DialogHelper;
import com.c3733.sdk.params.PayParams;

@SuppressLint("ViewConstructor")
public final class PayDialog extends ScaledRelativeLayout implements DialogInterface.OnKeyListener {

    private final Activity activity;
    private final String message;
    private final String subtitle;
    public PayParams params;
    /**
     * Stack of screens inside the bottom-aligned container. The PayContentView is pushed first and
     * stays at the bottom until removeContent.
     */
    private ViewStack container;

    private DialogHelper loadingDialog;
    /**
     * Root content panel, sized from contentWidth and contentHeight. It stays null when the
     * constructor returns early.
     */
    private PayContentView content;

    /**
     * focusPending is raised by markFocusPending and cleared on the next focus gain. firstFocus
     * lets the very first focus change pass without notifying the activity.
     */
    private boolean focusPending = false, firstFocus = true;
    /**
     * Content size, either in pixels or as a LayoutParams constant such as MATCH_PARENT or
     * WRAP_CONTENT. Written by updateSize and setCompact.
     */
    private int contentWidth = 0, contentHeight = 0;

    /**
     * Last mode passed to setCompact, replayed by PayDialogRunnable after a configuration change.
     */
    boolean compact = true;
    /**
     * Written by PayLifecycleCallbacks and read by PayDialogRunnable, which skips resizing while
     * it is false.
     */
    boolean active = true; // 游戏是否在前台
    private ActivityLifecycleAdapter lifecycleCallbacks; // 生命周期回调

    public PayDialog(Activity activity, String message, String subtitle) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.subtitle = subtitle;
        active = true;

        // With no params the constructor finishes and returns before any view, callback or loading
        // dialog is created, leaving container and content null.
        params = CoreApi.getCoreApi().getParams();
        if (params == null) {
            finish();
            return;
        }

        // Sizes must be computed here, before the content's layout params and slide distance below
        // read them.
        updateSize();

        // Registering a listener makes this full-size layout clickable, so taps outside the panels
        // are absorbed here. onClick itself does nothing.
        this.setOnClickListener(this);

        RelativeLayout container = new RelativeLayout(getContext());
        container.setId(container.hashCode());
        container.setBackgroundColor(0x00000000);
        LayoutParams container_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container_lp.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(container, container_lp);

        this.container = new ViewStack(container);

        content = new PayContentView(this);
        FrameLayout.LayoutParams content_fllp = new FrameLayout.LayoutParams(contentWidth, contentHeight);
        content_fllp.gravity = Gravity.BOTTOM;

        // In landscape contentHeight is MATCH_PARENT rather than a pixel count, so the slide
        // distance there uses contentWidth.
        if (isPortrait()) {
            this.container.push(content, content_fllp, null, StringUtils.createVerticalSlideAnimation(contentHeight));
        } else {
            this.container.push(content, content_fllp, null, StringUtils.createHorizontalSlideAnimation(contentWidth));
        }

        content.setSubtitle(subtitle);
        if (StringUtils.isEmpty(message)) {
            content.showDefaultMessage();
        } else {
            content.setMessage(message);
        }

        // Lifecycle events are watched on the application of the SDK's current activity, not
        // through the activity passed to this constructor.
        Application app = ((Activity)GameSDK.defaultSDK().getActivityContext()).getApplication();
        lifecycleCallbacks = new PayLifecycleCallbacks(this);
        PayActivityWatcher.getInstance().register(app, lifecycleCallbacks);

        if (loadingDialog == null) {
            // The helper uses this layout as its key listener and presents it anchored to the
            // bottom.
            loadingDialog = new DialogHelper(getContext(), false, this);
            loadingDialog.setStyle(0);
        }

        loadingDialog.show(this, Gravity.BOTTOM);
    }

    /* 自动缩放 */
    private void applyChildHeight(ViewGroup v, int height) {
        // Flips nested ViewGroups between MATCH_PARENT and WRAP_CONTENT heights. A target of
        // MATCH_PARENT (-1) converts groups now at WRAP_CONTENT (-2); any other target converts
        // groups now at MATCH_PARENT. For example, height -2 turns every nested group at -1 into
        // -2. Plain child views are never changed, and recursion descends into every group whether
        // or not it was changed.
        int applyHeight = (height == -1) ? -2 : -1;
        if (v == null) {
            return;
        }

        View targetView;
        ViewGroup.LayoutParams lp;
        for (int i = 0; i < v.getChildCount(); i++) {
            targetView = v.getChildAt(i);
            if (targetView instanceof ViewGroup) { // 递归
                lp = targetView.getLayoutParams();
                if (lp.height == applyHeight) {
                    lp.height = height;
                    targetView.setLayoutParams(lp);
                }
                applyChildHeight((ViewGroup) targetView, height);
            }
        }
    }

    private void updateSize() {
        boolean portrait = isPortrait();
        // Portrait height is two thirds of the long side, since division binds before the shift: a
        // 1920-pixel long side gives 640 << 1 = 1280. Landscape fills the parent height.
        contentHeight = (portrait) ? SignInReward.getScreenLongSide(true) / 3 << 1 : ViewGroup.LayoutParams.MATCH_PARENT;
        int longSide = SignInReward.getScreenLongSide(portrait);
        // On a notched landscape screen, 65 units of the 750 scale are added to the width.
        if (!portrait && ScreenUtils.hasNotch()) {
            longSide += getPixelWith750(65);
        }
        contentWidth = (portrait) ? SignInReward.getScreenShortSide(true) : longSide;
    }

    /**
     * Empty: the views are built in the constructor instead.
     */
    @Override
    protected final void initViews() {

    }

    @Override
    protected final void initData(Context context) {

    }

    @Override
    protected final void initListeners(Context context) {

    }

    public final void queryOrFinish(boolean query) {
        // Querying shows a loading message and asks the server for the order state. PayCallback
        // then dismisses that message and finishes the dialog on every outcome. Without a query
        // the dialog finishes at once.
        if (query) {
            LoadingDialogs.showWithMessage(activity, LocaleStrings.querying);
            ApiClient.queryOrder(params, new PayCallback(this)); // 查询
        } else {
            finish();
        }
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the dialog's default handling.
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (content != null) {
            // Posted to the content view so the resize runs after the configuration change has
            // been dispatched rather than during it.
            content.post(new PayDialogRunnable(this));
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        // PayActivityWatcher removes what the constructor registered.
        PayActivityWatcher.getInstance().unregister();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top panel gets the key first. Only if it declines does a Back key-down go to
        // animateOut, which pops a panel or, at the root, starts the order query instead of
        // closing directly.
        View top = container.peek();
        if (top != null && top.onKeyDown(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            animateOut();
            return true;
        }
        return false;
    }

    // 是否有焦点
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (focusPending && hasFocus) {
            focusPending = false;
        }
        // The first focus change passes silently. Every later focus gain is forwarded to the host
        // activity's onWindowFocusChanged.
        if (!firstFocus && hasFocus) {
            ((Activity) getContext()).onWindowFocusChanged(true);
        }
        firstFocus = false;
        super.onWindowFocusChanged(hasFocus);
    }

    public final boolean isPortrait() {
        // Read fresh from the activity on each call, so it reflects the current rotation.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public final void showLeftPanel() {
        // Each call pushes a new panel instance, which sits above the content until popped.
        container.push(new LeftPanelView(this), StringUtils.createEnterAnimation(), StringUtils.createExitAnimation());
    }

    public final void showRightPanel() {
        container.push(new RightPanelView(this), StringUtils.createEnterAnimation(), StringUtils.createExitAnimation());
    }

    public final void animateOut() {
        // Popping uses a zoom-out fade for the leaving panel (scale 1.0 to 1.2) and a zoom-in fade
        // for the revealed one (0.8 to 1.0), both over 300 ms. With nothing left to pop, leaving
        // the root triggers the payment result query.
        if (container.canGoBack()) {
            AnimationSet exitSet = new AnimationSet(true);
            exitSet.addAnimation(StringUtils.createScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, 300L, false, 0, 1));
            exitSet.addAnimation(StringUtils.createFadeOutAnimation());
            AnimationSet enterSet = new AnimationSet(true);
            enterSet.addAnimation(StringUtils.createScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 300L, false, 0, 1));
            enterSet.addAnimation(StringUtils.createFadeInAnimation());
            container.pop(exitSet, enterSet);
        } else {
            queryPayResult();
        }
    }

    public final void addOverlay(View v) {
        container.push(v, StringUtils.createEnterAnimation(), StringUtils.createExitAnimation());
    }

    public final void queryPayResult() {
        queryOrFinish(true);
    }

    @Override
    public final void finish() {
        // Params are released first. The stack and the loading dialog are then torn down, each
        // only if it was created.
        ChannelStore.getInstance().release(params);
        // the stack is not built yet when the constructor finishes early
        if (container != null) {
            container.destroy();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void setCompact(boolean compact) {
        // Before the content exists nothing changes, not even the stored flag.
        if (content != null) {
            // Landscape always uses the full screen size, even when compact is false. The flag is
            // still stored, so a later rotation back to portrait applies the non-compact layout
            // through PayDialogRunnable. Portrait non-compact uses the short-side width, wraps the
            // height and shrinks nested groups to WRAP_CONTENT.
            if (compact || !isPortrait()) {
                updateSize();
                applyChildHeight(content, LayoutParams.MATCH_PARENT);
            } else {
                contentHeight = LayoutParams.WRAP_CONTENT;
                contentWidth = SignInReward.getScreenShortSide(isPortrait());
                applyChildHeight(content, LayoutParams.WRAP_CONTENT);
            }
            ViewGroup.LayoutParams contentLp = content.getLayoutParams();
            contentLp.width = contentWidth;
            contentLp.height = contentHeight;
            content.setLayoutParams(contentLp);
            this.compact = compact;
        }
    }

    public final void markFocusPending() {
        this.focusPending = true;
    }

    public final void removeContent() {
        if (content != null && container != null) {
            // Only the root content is removed; panels pushed above it stay in the stack.
            container.remove(content);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    /** Hides the pay panel while another window (the platform-coin page) is shown over the game. */
    public final void hideWindow() {
        // Only visibility changes; the stack, callbacks and loading dialog stay in place.
        setVisibility(GONE);
    }
}
