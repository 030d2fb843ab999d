package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.SignInReward;

/**
 * A text row of the login drop-down lists with a divider below; the subclass binds its item and
 * hands it to its listener on a tap.
 */
public abstract class TextItemView<T> extends LinearLayout implements View.OnClickListener {
    protected final TextView textView;
    private final View divider;
    protected T item;

    protected TextItemView(Context context) {
        super(context);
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

    public final void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
