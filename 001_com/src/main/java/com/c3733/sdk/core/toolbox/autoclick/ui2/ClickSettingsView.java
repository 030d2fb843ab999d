package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.ui.TargetView;
import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.game.sdk.core.toolbox.autoclick.adapter.StepAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The step list of the click plan: one row per step (a swipe's two markers give one row), with
 * exit and save buttons.
 */
public final class ClickSettingsView extends BaseDialog {
    private final ListView listView;
    private final StepAdapter adapter;
    private final List<TargetView> records = new ArrayList<>();
    private final TextView exitButton;
    private final TextView saveButton;

    public ClickSettingsView(Context context) {
        super(context);
        for (TargetView item : AutoClicker.getSteps()) {
            boolean seen = false;
            for (TargetView record : records) {
                seen |= record.getStep().getId() == item.getStep().getId();
            }
            if (!seen) {
                records.add(item);
            }
        }
        LinearLayout card = CardLayout.attachCard(this, context, "设置");
        listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().dpToPx(240.0F)));
        adapter = new StepAdapter(context, 0, records);
        listView.setAdapter(adapter);
        card.addView(listView);
        TextView[] buttons = CardLayout.addButtons(card, context);
        exitButton = buttons[0];
        saveButton = buttons[1];
        exitButton.setText("退出");
        saveButton.setText("保存");
    }

    public final TextView getExitButton() {
        return exitButton;
    }

    public final TextView getSaveButton() {
        return saveButton;
    }

    public final ListView getListView() {
        return listView;
    }

    public final StepAdapter getAdapter() {
        return adapter;
    }

    public final List<TargetView> getRecords() {
        return records;
    }
}
