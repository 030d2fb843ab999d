package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.reward.SignInReward;

/**
 * A saved account row; a tap hands the account to the listener.
 */
public final class SelectableItemView extends LinearLayout implements View.OnClickListener {
    private SelectListener listener;
    private TextView textView;
    private View divider;
    private Account item;

    public SelectableItemView(SelectListener listener, Context context) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(26));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(SignInReward.scaleToScreen(20), 0, SignInReward.scaleToScreen(20), 0);
        addView(textView, LayoutParams.MATCH_PARENT, SignInReward.scaleToScreen(80));
        divider = new View(context);
        divider.setBackgroundColor(0xFFEBEBEB);
        addView(divider, LayoutParams.MATCH_PARENT, 1);
        setOnClickListener(this);
    }

    public final void bind(Account item) {
        this.item = item;
        textView.setText(item.name);
    }

    public final void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        listener.onAccountSelected(item);
    }
}
