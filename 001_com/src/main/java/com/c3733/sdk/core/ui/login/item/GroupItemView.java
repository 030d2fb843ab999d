package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.reward.SignInReward;

/**
 * A security question row; a tap hands the question to the listener.
 */
public final class GroupItemView extends LinearLayout implements View.OnClickListener {
    private GroupListener listener;
    private TextView textView;
    private View divider;
    private PermissionUtils item;

    public GroupItemView(GroupListener listener, Context context) {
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

    public final void bind(PermissionUtils item) {
        this.item = item;
        textView.setText(item.question);
    }

    public final void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        listener.onGroupSelected(item);
    }
}
