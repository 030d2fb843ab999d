package com.c3733.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * Empty-state row of a list: the "no data" picture above a message. It carries list-row layout
 * params from the start, so adapters may change their height directly.
 */
public class EmptyDataView extends LinearLayout {

    private final TextView messageView;

    public EmptyDataView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new AbsListView.LayoutParams(-1, SignInReward.scaleToScreen(400)));
        ImageView image = ViewFactory.createImageView(context, "ic_no_data");
        addView(image, new LayoutParams(SignInReward.scaleToScreen(200), SignInReward.scaleToScreen(200)));
        messageView = ViewFactory.createTextView(context, LocaleStrings.noDataTemporarily, 0xFF999999, SignInReward.scaleToScreen(26));
        LayoutParams params = new LayoutParams(-2, -2);
        params.topMargin = SignInReward.scaleToScreen(20);
        addView(messageView, params);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
