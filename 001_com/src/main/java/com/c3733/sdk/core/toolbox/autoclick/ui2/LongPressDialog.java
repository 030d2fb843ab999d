package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

/**
 * Asks for the press time of a new long-press target, in ms.
 */
public final class LongPressDialog extends BaseDialog {
    private final EditText durationInput;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public LongPressDialog(Context context) {
        super(context);
        LinearLayout card = CardLayout.attachCard(this, context, "长按时间(毫秒)");
        durationInput = new EditText(context);
        durationInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        durationInput.setText("1000");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = Dimens.dimen15;
        durationInput.setLayoutParams(params);
        card.addView(durationInput);
        TextView[] buttons = CardLayout.addButtons(card, context);
        cancelButton = buttons[0];
        confirmButton = buttons[1];
    }

    public final EditText getDurationInput() {
        return durationInput;
    }

    public final TextView getCancelButton() {
        return cancelButton;
    }

    public final TextView getConfirmButton() {
        return confirmButton;
    }
}
