package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

/**
 * Renames a plan; names are at most 12 characters.
 */
public final class ScriptNameDialog extends BaseDialog {
    private final EditText nameInput;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public ScriptNameDialog(Context context) {
        super(context);
        LinearLayout card = CardLayout.attachCard(this, context, "方案名称");
        nameInput = new EditText(context);
        nameInput.setSingleLine(true);
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = Dimens.dimen15;
        nameInput.setLayoutParams(params);
        card.addView(nameInput);
        TextView[] buttons = CardLayout.addButtons(card, context);
        cancelButton = buttons[0];
        confirmButton = buttons[1];
    }

    public final EditText getNameInput() {
        return nameInput;
    }

    public final TextView getCancelButton() {
        return cancelButton;
    }

    public final TextView getConfirmButton() {
        return confirmButton;
    }
}
