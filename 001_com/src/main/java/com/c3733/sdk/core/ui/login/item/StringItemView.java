package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.SignInReward;

/**
 * A text row with the typed keyword, if any, shown in green; a tap hands the text to the listener.
 */
public final class StringItemView extends LinearLayout implements View.OnClickListener {
    private StringListener listener;
    private TextView textView;
    private View divider;
    private String item;

    public StringItemView(StringListener listener, Context context) {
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

    public final void bind(String item, String keyword) {
        this.item = item;
        textView.setText(keyword == null || !item.contains(keyword) ? item
                : android.text.Html.fromHtml(item.replace(keyword, "<font color=\"#3CD279\">" + keyword + "</font>")));
    }

    public final void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        listener.onStringSelected(item);
    }
}
