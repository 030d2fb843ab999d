package com.c3733.sdk.core.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.SignInReward;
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
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, getPixelWith750(24)));
        LayoutParams cardParams = new LayoutParams(getPixelWith750(560), LayoutParams.WRAP_CONTENT);
        cardParams.addRule(CENTER_IN_PARENT);
        addView(card, cardParams);

        card.addView(ViewFactory.createTextView(context, LocaleStrings.warmTip, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32)),
                LinearLayout.LayoutParams.MATCH_PARENT, getPixelWith750(107));
        TextView message = ViewFactory.createTextView(context, LocaleStrings.notAdaptedAndroid, 0xff757575, Gravity.LEFT, false, getPixelWith750(28));
        message.setPadding(getPixelWith750(40), 0, getPixelWith750(40), getPixelWith750(40));
        card.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(getPixelWith750(20), 0, getPixelWith750(20), getPixelWith750(40));
        card.addView(buttons, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        neverButton = ViewFactory.createSecondaryButton(context, getPixelWith750(35), LocaleStrings.noPromptAgain, SignInReward.scaleToScreen(26));
        okButton = ViewFactory.createPrimaryButton(context, getPixelWith750(35), LocaleStrings.iKnow, SignInReward.scaleToScreen(26));
        for (Button b : new Button[]{neverButton, okButton}) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, getPixelWith750(70));
            p.weight = 1;
            p.leftMargin = getPixelWith750(20);
            p.rightMargin = getPixelWith750(20);
            buttons.addView(b, p);
        }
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
