package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;

/**
 * Lists the stored plans to pick the old plan that a save overwrites.
 */
public final class ScriptSelectDialog extends BaseDialog {
    private final ListView planList;
    private final TextView cancelButton;

    public ScriptSelectDialog(Context context) {
        super(context);
        LinearLayout card = CardLayout.attachCard(this, context, "选择旧方案");
        planList = new ListView(context);
        planList.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().dpToPx(200.0F)));
        card.addView(planList);
        TextView[] buttons = CardLayout.addButtons(card, context);
        cancelButton = buttons[0];
        buttons[1].setVisibility(GONE);
    }

    public final ListView getPlanList() {
        return planList;
    }

    public final TextView getCancelButton() {
        return cancelButton;
    }
}
