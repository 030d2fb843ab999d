package com.c3733.sdk.core.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.game.sdk.core.SdkConfig;

/**
 * Tip for a landscape game that does not fill the screen on a new Android: turn on full-screen
 * display in the settings. "Don't show again" stops the tip for good.
 */
public final class OrientationDialog extends ScaledRelativeLayout {
    private AlertDialog dialog;
    Button okButton;
    Button neverButton;

    public OrientationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected final void initData(Context context) {
        LinearLayout card = ViewFactory.addDialogCard(this, LocaleStrings.warmTip, 560, 32, 107);
        TextView message = ViewFactory.createTextView(context, LocaleStrings.notAdaptedAndroid, 0xff757575, Gravity.LEFT, false, getPixelWith750(28));
        message.setPadding(getPixelWith750(40), 0, getPixelWith750(40), getPixelWith750(40));
        card.addView(message);

        Button[] buttons = ViewFactory.addDialogButtons(this, card, 0, LocaleStrings.noPromptAgain, LocaleStrings.iKnow);
        neverButton = buttons[0];
        okButton = buttons[1];
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        okButton.setOnClickListener(this);
        neverButton.setOnClickListener(this);
    }

    public final void show() {
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        dialog.setContentView(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == neverButton) {
            SdkConfig.hideFullscreenTip(true);
        }
        dialog.dismiss();
    }
}
