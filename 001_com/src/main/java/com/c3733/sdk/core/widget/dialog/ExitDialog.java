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
import com.c3733.sdk.listener.OnExitListener;

/**
 * Exit prompt: "exit game" hands onExit to the game, "back to game" (or back key) onBackGame.
 * Built once and reused; CoreApi swaps the listener before each show.
 */
public final class ExitDialog extends ScaledRelativeLayout {
    private AlertDialog dialog;
    private OnExitListener listener;
    Button exitButton;
    Button backButton;

    public ExitDialog(Activity activity) {
        super(activity);
    }

    public final ExitDialog setListener(OnExitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected final void initData(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE, getPixelWith750(24)));
        LayoutParams cardParams = new LayoutParams(getPixelWith750(560), LayoutParams.WRAP_CONTENT);
        cardParams.addRule(CENTER_IN_PARENT);
        addView(card, cardParams);

        TextView title = ViewFactory.createTextView(context, LocaleStrings.exitGame, Color.BLACK, Gravity.CENTER, true, getPixelWith750(32));
        card.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, getPixelWith750(107));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(getPixelWith750(20), 0, getPixelWith750(20), getPixelWith750(40));
        card.addView(buttons, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        exitButton = ViewFactory.createSecondaryButton(context, getPixelWith750(35), LocaleStrings.exitGame, SignInReward.scaleToScreen(26));
        backButton = ViewFactory.createPrimaryButton(context, getPixelWith750(35), LocaleStrings.returnToGame, SignInReward.scaleToScreen(26));
        for (Button b : new Button[]{exitButton, backButton}) {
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
        exitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public final void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(this);
        } else {
            dialog.show();
        }
    }

    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (v == exitButton) {
            listener.onExit();
        } else if (v == backButton) {
            listener.onBackGame();
        }
    }
}
