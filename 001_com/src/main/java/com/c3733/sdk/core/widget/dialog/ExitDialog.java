package com.c3733.sdk.core.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.c3733.sdk.core.res.LocaleStrings;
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
        LinearLayout card = ViewFactory.addDialogCard(this, LocaleStrings.exitGame, 560, 32, 107);
        Button[] buttons = ViewFactory.addDialogButtons(this, card, 0, LocaleStrings.exitGame, LocaleStrings.returnToGame);
        exitButton = buttons[0];
        backButton = buttons[1];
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
