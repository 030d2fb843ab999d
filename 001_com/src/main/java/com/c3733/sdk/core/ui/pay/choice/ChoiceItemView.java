package com.c3733.sdk.core.ui.pay.choice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.c3733.sdk.core.reward.SdkInfo;

/**
 * One row of a choice list: shows the item's app id (mode 0) or agent id (other modes); a tap hands
 * the item to the listener. Disabled items are greyed and cannot be picked.
 */
@SuppressLint("ViewConstructor")
public final class ChoiceItemView extends TextView implements View.OnClickListener {
    private final ChoiceListener listener;
    private int mode;
    private SdkInfo item;

    public ChoiceItemView(Context context, ChoiceListener listener) {
        super(context);
        this.listener = listener;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setOnClickListener(this);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void bind(SdkInfo item) {
        this.item = item;
        setText(mode == 0 ? item.appId : item.agentId);
        setEnabled(item.enabled);
        setTextColor(item.enabled ? 0xFF191B1F : 0xFF999999);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null && item != null && item.enabled) {
            listener.onChoice(item);
        }
    }
}
