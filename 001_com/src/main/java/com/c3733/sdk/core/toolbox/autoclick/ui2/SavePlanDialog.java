package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;

/**
 * Asks whether an unsaved plan is to be saved before the tool closes.
 */
public final class SavePlanDialog extends BaseDialog {
    private final TextView cancelButton;
    private final TextView confirmButton;

    public SavePlanDialog(Context context) {
        super(context);
        LinearLayout card = CardLayout.attachCard(this, context, "温馨提示");
        TextView content = new TextView(context);
        content.setText("当前方案尚未保存，是否保存？");
        content.setTextColor(-8947849);
        content.setGravity(Gravity.CENTER);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        content.setPadding(0, Dimens.dimen20, 0, 0);
        card.addView(content);
        TextView[] buttons = CardLayout.addButtons(card, context);
        cancelButton = buttons[0];
        confirmButton = buttons[1];
        cancelButton.setText("不保存");
        confirmButton.setText("保存");
    }

    public final TextView getCancelButton() {
        return cancelButton;
    }

    public final TextView getConfirmButton() {
        return confirmButton;
    }
}
