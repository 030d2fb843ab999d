/*
 * Builds a bottom tip card with a title, a message, a confirm button and a close icon, and shows
 * it inside a non-cancelable BaseDialog. initData creates and lays out the views, initViews routes
 * clicks on the button and the icon to this layout's onClick, and setContent fills the text and
 * stores a SelectCallback. show() creates the dialog on its first call and reuses it afterwards.
 * onClick dismisses the dialog, and only the confirm button calls onSelect.
 */
package com.c3733.sdk.core.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.callback.SelectCallback;

/**
 * 底部Tip弹窗
 */
@SuppressLint("ResourceAsColor")
public final class BottomConfirmDialog extends ThrottledLinearLayout {

    /**
     * Created lazily by the first show(). onClick dereferences it, so clicks are only handled once
     * the dialog has been shown.
     */
    private Dialog dialog;
    /**
     * Lets onWindowFocusChanged ignore the first focus event this view receives.
     */
    private boolean firstFocus = true;

    private TextView titleView;
    private TextView messageView;
    private TextView confirmButton;
    private ImageView closeIcon;

    private SelectCallback listener;

    public BottomConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. A null or empty title or message leaves the current text
     * unchanged, which starts as the empty text set in initData. The listener is always replaced,
     * so passing null removes an earlier one. titleView and messageView must already exist.
     */
    public final BottomConfirmDialog setContent(String title, String message, SelectCallback listener) {
        this.listener = listener;
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!StringUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return this;
    }

    @Override
    protected final void initViews() {
        // Depends on initData having created confirmButton and closeIcon; before that these fields
        // are null.
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    protected final void initListeners(Context context) {

    }

    @Override
    protected final void onPreInit(Context context) {
        context.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected final void initData(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setOrientation(LinearLayout.VERTICAL);
        // White card with 32-unit rounded corners that holds the title, message and button. The
        // close icon is added to this root after the card, so in the vertical root it sits beneath
        // the card.
        content.setBackgroundDrawable(DrawableFactory.roundedSolid(0xffffffff, scaleTo750(32)));
        this.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        closeIcon = ViewFactory.createIconView(context, "ic_exit_bottom_close");
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.topMargin = scaleTo750(10);
        int cp = scaleTo750(30);
        // The 30-unit padding on every side enlarges the icon's tap area without changing the
        // drawn image.
        closeIcon.setPadding(cp, cp, cp, cp);
        this.addView(closeIcon, closeParams);


        // title
        titleView = ViewFactory.createTextView(context, "", 0xff191b1f, Gravity.CENTER, true, scaleTo750(32));

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = scaleTo750(36);
        titleParams.rightMargin = scaleTo750(36);
        titleParams.topMargin = scaleTo750(56);
        content.addView(titleView, titleParams);

        // content msg
        messageView = ViewFactory.createTextView(context, "", 0xff60666c, Gravity.CENTER, true, scaleTo750(28));

        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.leftMargin = scaleTo750(36);
        msgParams.rightMargin = scaleTo750(36);
        msgParams.topMargin = scaleTo750(56);
        content.addView(messageView, msgParams);

        // confirm
        confirmButton = ViewFactory.createTextView(context, LocaleStrings.confirm, 0xffffffff, Gravity.CENTER, true, scaleTo750(28));
        confirmButton.setBackgroundDrawable(DrawableFactory.roundedSolid(0xff1cce94, scaleTo750(58)));

        // Spans the card width minus 62 units on each side, at a fixed height of 80 units.
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleTo750(80));
        confirmParams.leftMargin = scaleTo750(62);
        confirmParams.rightMargin = scaleTo750(62);
        confirmParams.topMargin = scaleTo750(52);
        confirmParams.bottomMargin = scaleTo750(36);
        content.addView(confirmButton, confirmParams);
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // Only the confirm button notifies the listener, and a null listener is skipped; the close
        // icon just dismisses.
        if (view == closeIcon) {
            dialog.dismiss();
        } else if (view == confirmButton) {
            if (listener != null) {
                listener.onSelect();
            }

            dialog.dismiss();
        }
    }

    public final void show() {
        if (dialog == null) {
            dialog = new BaseDialog(getContext());
            // Not cancelable, so the back key and outside touches do not close it; it closes only
            // through onClick.
            dialog.setCancelable(false);
            dialog.show();
            // The content view is set after show(), 540 units wide, with the height wrapping the
            // card.
            dialog.setContentView(this, new LinearLayout.LayoutParams(scaleTo750(540), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            // Later calls reshow the same dialog and views, keeping the text set by setContent.
            dialog.show();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Skips the first focus event and forwards each later gain of focus to the host Activity
        // as focus gained. The cast requires the view's context to be an Activity; any other
        // context throws ClassCastException.
        if (!firstFocus && hasFocus) {
            ((Activity) getContext()).onWindowFocusChanged(true);
        }

        firstFocus = false;
        super.onWindowFocusChanged(hasFocus);
    }
}
