/*
 * Builds the shared ad pop-up content as a vertical stack: a close icon at the top right, a square
 * ad image and a no-tip toggle text whose icon follows its selected state. initData creates these
 * views and both icons. showDialog wraps this view in a CustomDialog on its first call and only
 * reshows that dialog afterwards. Helper listeners in the same package read the views, icons and
 * dialog directly, and onConfigurationChanged resizes the image when the orientation changes.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.widget.dialog.CustomDialog;

public class BaseDialog extends ThrottledLinearLayout {
    protected ImageView adImage;
    protected TextView agreeText;
    /**
     * Swapped by CheckToggleListener; initData sets their bounds before first use.
     */
    Drawable checkedIcon;
    /**
     * Null until the first showDialog. dismissDialog checks for null, while listeners that call
     * dialog.dismiss() directly rely on the dialog having been shown.
     */
    protected Dialog dialog;
    /**
     * Side length of the square ad image, also used as the dialog content width: 500 scaled units
     * in landscape, 600 otherwise.
     */
    private int imageSize;
    Drawable uncheckedIcon;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected final void initViews() {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData(Context context) {
        this.imageSize = scaleTo750(landscape ? 500 : 600);
        setOrientation(LinearLayout.VERTICAL);
        ImageView img = ViewFactory.createImageView(context, "ic_close_dialog");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scaleTo750(60), scaleTo750(60));
        img.setPadding(scaleTo750(5), scaleTo750(5), scaleTo750(5), scaleTo750(5));
        lp.bottomMargin = scaleTo750(15);
        lp.gravity = Gravity.RIGHT;
        addView(img, lp);
        this.adImage = new ImageView(context);
        this.adImage.setId(this.adImage.hashCode());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(this.imageSize, this.imageSize);
        lp2.gravity = Gravity.CENTER;
        addView(this.adImage, lp2);
        this.agreeText = ViewFactory.createTextView(context, LocaleStrings.noPromptAgain, -1, 16, false, scaleTo750(28));
        this.agreeText.setCompoundDrawablePadding(scaleTo750(12));
        LinearLayout.LayoutParams dep = new LinearLayout.LayoutParams(-2, scaleTo750(40));
        dep.gravity = Gravity.CENTER_HORIZONTAL;
        dep.topMargin = scaleTo750(20);
        this.uncheckedIcon = ResourceLoader.getDrawable("ic_ad_no_tip_uncheck");
        // setCompoundDrawables draws each drawable with the bounds it already has, so both icons
        // get a 30-unit square here.
        this.uncheckedIcon.setBounds(0, 0, scaleTo750(30), scaleTo750(30));
        this.checkedIcon = ResourceLoader.getDrawable("ic_ad_no_tip_checked");
        this.checkedIcon.setBounds(0, 0, scaleTo750(30), scaleTo750(30));
        this.agreeText.setCompoundDrawables(this.uncheckedIcon, null, null, null);
        addView(this.agreeText, dep);
        img.setOnClickListener(new CloseClickListener(this));
        this.agreeText.setOnClickListener(new CheckToggleListener(this));
        // setAdInfo shows the toggle only when the ad supplies noTipText.
        this.agreeText.setVisibility(View.INVISIBLE);
    }

    public void onShow() {
    }

    @Override
    protected final void initListeners(Context context) {
    }

    /**
     * Creates the dialog once; later calls only reshow it, so the window settings below are
     * applied a single time.
     */
    protected final void showDialog() {
        if (this.dialog == null) {
            CustomDialog dialog = new CustomDialog(getContext());
            this.dialog = dialog;
            dialog.setCancelable(true);
            dialog.show();
            // Content is set after show() at imageSize wide, so the card matches the ad image
            // width.
            dialog.setContentView(this, new LinearLayout.LayoutParams(imageSize, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with the input method, and
            // ADJUST_PAN pans the window instead of resizing it when a keyboard opens.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().addFlags(1024);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setDimAmount(0.4f);
            return;
        }
        this.dialog.show();
    }

    /**
     * Casts the context to Activity, so every BaseDialog must be built with an Activity context or
     * this throws ClassCastException.
     */
    @Override
    protected final void onPreInit(Context context) {
        ((Activity) context).setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public final void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the orientation-based size used in initData and writes it into the image's
        // existing layout params; the null check skips this when no image has been built.
        this.imageSize = scaleTo750(landscape ? 500 : 600);
        if (this.adImage != null) {
            this.adImage.getLayoutParams().height = this.imageSize;
            this.adImage.getLayoutParams().width = this.imageSize;
            this.adImage.requestLayout();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
