package com.c3733.sdk.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.view.BaseDialogView;

/**
 * Update prompt content: a title, a hint, a confirm button and a progress row. {@link StateUpdater}
 * redraws it for state (0 prompt, 1 started, 2 progress, 3 done, 4 failed), progress and speedText.
 */
public class UpdateDialog extends BaseDialogView {

    TextView titleView;
    TextView hintView;
    Button confirmButton;
    LinearLayout progressLayout;
    TextView percentText;
    ProgressBar progressBar;
    int state;
    int progress;
    String speedText;
    String message;

    public UpdateDialog(Context context) {
        super(context);
    }

    /** Scales a size given for a 720 px wide design to the screen's shorter side. */
    public final int getPixelWith720(float dimen) {
        return scalePixel((int) (dimen * 750f / 720f));
    }

    @Override
    protected void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, scalePixel(24)));
        titleView = ViewFactory.createTextView(context, message, 0xFF333333, Gravity.CENTER, true, scalePixel(32));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView = ViewFactory.createTextView(context, "", 0xFF999999, scalePixel(26));
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        confirmButton = ViewFactory.createButton(context, scalePixel(40), "");
        addView(confirmButton, new LayoutParams(LayoutParams.MATCH_PARENT, scalePixel(80)));
        progressLayout = new LinearLayout(context);
        progressLayout.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = ViewFactory.createDefaultProgressBar(context);
        progressLayout.addView(progressBar, new LayoutParams(0, scalePixel(20), 1f));
        percentText = ViewFactory.createTextView(context, "0%", 0xFF333333, scalePixel(24));
        progressLayout.addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressLayout.setVisibility(View.GONE);
        addView(progressLayout, new LayoutParams(LayoutParams.MATCH_PARENT, scalePixel(80)));
    }

    @Override
    protected void initData(Context context) {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
