package com.c3733.sdk.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.ui.login.LoginListener;

/**
 * Sub-account row: account name (or label) and its last login time; a tap chooses the account.
 */
public class RecordItemView extends LinearLayout implements View.OnClickListener {

    private final LoginListener listener;
    private final TextView nameView;
    private final TextView timeView;
    private AccountSwitchInfo account;

    public RecordItemView(Context context, LoginListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = SignInReward.scaleToScreen(30);
        setPadding(pad, pad / 2, pad, pad / 2);
        nameView = ViewFactory.createTextView(context, "", 0xFF333333, Gravity.LEFT, false, SignInReward.scaleToScreen(28));
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeView = ViewFactory.createTextView(context, "", 0xFF999999, SignInReward.scaleToScreen(24));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /** lastLoginTime is in seconds; 0 leaves the time empty. */
    public void bind(AccountSwitchInfo info, long lastLoginTime) {
        account = info;
        nameView.setText(TextUtils.isEmpty(info.label) ? info.accountName : info.label);
        timeView.setText(lastLoginTime <= 0 ? "" : DateFormat.format("yyyy-MM-dd HH:mm", lastLoginTime * 1000L));
    }

    @Override
    public void onClick(View v) {
        if (listener != null && account != null) {
            listener.onAccountSelected(account);
        }
    }
}
