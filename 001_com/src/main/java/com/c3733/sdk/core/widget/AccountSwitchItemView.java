package com.c3733.sdk.core.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.login.LoginListener;

/**
 * One sub-account row (nickname and user name); a tap hands it to the listener.
 */
public final class AccountSwitchItemView extends LinearLayout implements View.OnClickListener {
    private LoginListener listener;
    private TextView nameView, accountView;
    private AccountSwitchInfo item;

    public AccountSwitchItemView(Context context, LoginListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = SignInReward.scaleToScreen(20);
        setPadding(pad, pad, pad, pad);
        nameView = new TextView(context);
        nameView.setTextColor(0xFF333333);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(28));
        addView(nameView);
        accountView = new TextView(context);
        accountView.setTextColor(0xFF999999);
        accountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SignInReward.scaleToScreen(22));
        addView(accountView);
        setOnClickListener(this);
    }

    public final void bind(AccountSwitchInfo item) {
        this.item = item;
        nameView.setText(item.name);
        accountView.setText(item.accountName);
    }

    @Override
    public void onClick(View v) {
        listener.onAccountSelected(item);
    }
}
