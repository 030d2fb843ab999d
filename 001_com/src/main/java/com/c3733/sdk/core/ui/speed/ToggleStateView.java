/*
 * Screen that turns small-window mode on and off. The mode is stored with
 * SdkConfig.setOpenSmallWindow and needs overlay permission as reported by WindowTracker. Tapping
 * the toggle enables directly when permission is held; otherwise it opens OverlayPermissionView,
 * whose ConfirmListener sets enabled. syncState then settles the real state on first show and on
 * each WindowTracker notification, which arrives through ToggleStateListener. applyState writes
 * that state, installs WindowInstrumentation when on, and restyles the button. A second card below
 * holds a label and a description.
 */
package com.c3733.sdk.core.ui.speed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.base.ViewStack;
import com.c3733.sdk.core.manager.WindowTracker;
import com.c3733.sdk.core.windowhook.WindowInstrumentation;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.ui.floatview.dialog.OverlayPermissionView;

/**
 * 小窗模式切换
 */
@SuppressLint("ResourceAsColor")
public final class ToggleStateView extends ThrottledLinearLayout {

    private final ViewStack     host;
    private       ImageView     backButton;
    private       TextView      toggleButton;
    /**
     * One-shot flag set by ConfirmListener when the user was sent to the permission settings.
     * syncState reads it once and clears it.
     */
    boolean enabled;

    public ToggleStateView(Context context, ViewStack host) {
        super(context);
        this.host = host;
    }

    /**
     * The stored flag is written even when toggleButton is not built yet; only the restyle is
     * skipped. On shows the close label as green text on a light green fill. Off shows the launch
     * label as white text on solid green. A radius of 44 is half the 88-unit button height, which
     * gives round ends.
     */
    private void applyState(boolean enabled) {
        SdkConfig.setOpenSmallWindow(enabled);
        if (enabled) {
            // Called on every enable, including each syncState that finds the mode on.
            WindowInstrumentation.install();
        }
        if (toggleButton != null) {
            toggleButton.setText(
                    enabled ? LocaleStrings.closeSmallWindowMode : LocaleStrings.launchNow);
            toggleButton.setTextColor(enabled ? 0xFF2BBE88 : Color.WHITE);
            toggleButton.setBackgroundDrawable(DrawableFactory.solidRounded(
                    enabled ? 0xFFD4F7EA : 0xFF1CCE94, (float) scaleTo750(44)));
        }
    }

    final void syncState() {
        // After a settings trip, the mode is on only if permission is now held. Otherwise it is on
        // only if the stored mode is on and permission is still held; all other cases give off.
        // For example, stored on with permission revoked gives off, and applyState then clears the
        // stored flag too.
        boolean curEnabled = false;
        if (enabled) {
            curEnabled = WindowTracker.getInstance().hasOverlayPermission();
        } else if (SdkConfig.isOpenSmallWindow()) {
            if (WindowTracker.getInstance().hasOverlayPermission()) {
                curEnabled = true;
            }
        }

        applyState(curEnabled);
        // Cleared after every sync, so a later notification without a settings trip falls back to
        // the stored mode.
        enabled = false;
    }

    @Override protected final void initViews() {
        // Both buttons are created in initData, so this needs initData to have run first.
        backButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    @Override protected final void initData(Context context) {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        {
            RelativeLayout layout = new RelativeLayout(context);
            layout.setId(layout.hashCode());
            layout.setBackgroundColor(Color.WHITE);
            addView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    scaleTo750(92)));
            TextView titleView = ViewFactory.createTextView(context,
                    LocaleStrings.smallWindowMode, Color.BLACK,
                    Gravity.CENTER, true, scaleTo750(32));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addView(titleView, lParams);
            }
            backButton = ViewFactory.createImageView(context, "arrow_left_black");
            backButton.setPadding(
                    scaleTo750(28), scaleTo750(27),
                    scaleTo750(28), scaleTo750(27));
            {
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        scaleTo750(77), scaleTo750(92));
                layout.addView(backButton, lParams);
            }
        }

        {
            RelativeLayout layout = new RelativeLayout(context);
            // First card: the icon at top left, the title and note to its right, and the toggle
            // button underneath. It has 32 by 40 units of inner padding.
            layout.setBackgroundDrawable(DrawableFactory.roundedSolid(
                    0xFFF7F8FA, (float) scaleTo750(16)));

            layout.setPadding(scaleTo750(32), scaleTo750(40),
                    scaleTo750(32), scaleTo750(40));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.topMargin = scaleTo750(38);
                lParams.leftMargin = scaleTo750(24);
                lParams.rightMargin = scaleTo750(24);
                addView(layout, lParams);
            }

            ImageView assistantView = ViewFactory.createImageView(context, "ic_small_window");
            // The hashCode-based ids are how the RelativeLayout rules below refer to the icon and
            // the title.
            assistantView.setId(assistantView.hashCode());
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        scaleTo750(96), scaleTo750(96));
                layout.addView(assistantView, lParams);
            }


            TextView titleView = ViewFactory.createTextView(context,
                    LocaleStrings.smallWindowMode,
                    0xFF191B1F, Gravity.LEFT, true,
                    scaleTo750(32));
            titleView.setId(titleView.hashCode());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The title sits beside the icon, aligned to its top, while noteView aligns to its
                // bottom, so the two lines frame the 96-unit icon.
                lParams.addRule(RelativeLayout.ALIGN_TOP, assistantView.getId());
                lParams.addRule(RelativeLayout.RIGHT_OF, assistantView.getId());
                lParams.topMargin = scaleTo750(4);
                lParams.leftMargin = scaleTo750(20);
                layout.addView(titleView, lParams);
            }

            TextView noteView = ViewFactory.createTextView(context,
                    LocaleStrings.smallWindowSwitchNote,
                    0xFF93999F, Gravity.LEFT, false,
                    scaleTo750(26));
            noteView.setId(noteView.hashCode());
            noteView.setSingleLine();
            noteView.setEllipsize(TextUtils.TruncateAt.END);
            {
                // Zero width combined with ALIGN_LEFT to the title and ALIGN_PARENT_RIGHT
                // stretches the note from the title's left edge to the card's right edge. Text
                // that does not fit is ellipsized.
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        0,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.addRule(RelativeLayout.ALIGN_BOTTOM, assistantView.getId());
                lParams.addRule(RelativeLayout.ALIGN_LEFT, titleView.getId());
                lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lParams.bottomMargin = scaleTo750(4);
                layout.addView(noteView, lParams);
            }

            // The initial look comes from the stored flag, using the same texts and colors as
            // applyState. syncState corrects it on first show if permission no longer matches.
            toggleButton = ViewFactory.createLabel(context,
                    SdkConfig.isOpenSmallWindow() ?
                            LocaleStrings.closeSmallWindowMode : LocaleStrings.launchNow,
                    SdkConfig.isOpenSmallWindow() ? 0xFF2BBE88 : Color.WHITE,
                    true, scaleTo750(32));
            toggleButton.setBackgroundDrawable(DrawableFactory.solidRounded(
                    SdkConfig.isOpenSmallWindow() ? 0xFFD4F7EA : 0xFF1CCE94,
                    (float) scaleTo750(44)));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, scaleTo750(88));
                lParams.topMargin = scaleTo750(40);
                lParams.addRule(RelativeLayout.BELOW, assistantView.getId());
                layout.addView(toggleButton, lParams);
            }
        }

        {
            // Second card: a label above a description with 4 units of extra line spacing.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(VERTICAL);
            layout.setBackgroundDrawable(DrawableFactory.roundedSolid(
                    0xFFF7F8FA, (float) scaleTo750(16)));

            layout.setPadding(
                    scaleTo750(32), scaleTo750(36), scaleTo750(32), scaleTo750(42));
            {
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lParams.topMargin = scaleTo750(24);
                lParams.leftMargin = scaleTo750(24);
                lParams.rightMargin = scaleTo750(24);
                addView(layout, lParams);
            }

            TextView titleView = ViewFactory.createLabel(context,
                    LocaleStrings.smallAssistantLabel,
                    0xFF191B1F, true, scaleTo750(28));
            {
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.addView(titleView, lParams);
            }

            final TextView contentView = ViewFactory.createTextView(context,
                    LocaleStrings.smallWindowDesc,
                    0xFF60666C, Gravity.LEFT, false, scaleTo750(28));
            contentView.setLineSpacing(scaleTo750(4), 1);
            {
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.topMargin = scaleTo750(16);
                layout.addView(contentView, lParams);
            }
        }

        // From here on, each notification from WindowTracker runs syncState on this view.
        WindowTracker.getInstance().addListener(new ToggleStateListener(this));
    }

    @Override protected final void onFirstShow(boolean firstShow) {
        // Syncs whether or not this is the first show; firstShow is only passed to super.
        super.onFirstShow(firstShow);
        syncState();
    }

    @Override protected final void initListeners(Context context) {

    }

    @Override public final void onClick(View v) {
        if (backButton == v) {
            // Back slides this view out to the right by its width, with the default animation as
            // the second argument.
            host.pop(StringUtils.slideRightAnimation(getWidth()), StringUtils.defaultAnimation());
        } else if (toggleButton == v) {
            // The target is the opposite of the stored flag, so a tap acts on SdkConfig's state
            // rather than on what the button shows.
            boolean open = !SdkConfig.isOpenSmallWindow();
            // 开启前需要悬浮窗权限，没有则先弹出权限提示
            if (open && !WindowTracker.getInstance().hasOverlayPermission()) {
                // Turning on without permission only shows the dialog and leaves the state
                // unchanged; ConfirmListener and the next syncState complete the enable. Turning
                // off never checks permission.
                new OverlayPermissionView(getContext(), new ConfirmListener(this)).show();
                return;
            }
            applyState(open);
        }
    }
}
