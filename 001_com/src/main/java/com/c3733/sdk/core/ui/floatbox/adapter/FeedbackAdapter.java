package com.c3733.sdk.core.ui.floatbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.ui.base.ViewFactory;

import java.util.List;

/**
 * Feedback replies: the reply type (bold while unread), the reply, the original feedback and the
 * game it was about.
 */
public final class FeedbackAdapter extends EmptyRowAdapter<PayChannels> {

    public FeedbackAdapter(Context context, List<PayChannels> items) {
        super(context, items);
    }

    @Override
    final View getRow(final PayChannels item, View convertView) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            int pad = SignInReward.dpToPx(12);
            row.setPadding(pad, pad, pad, pad);
            row.addView(ViewFactory.createTextView(context, "", 0xFF191B1F, SignInReward.dpToPx(15)));
            row.addView(ViewFactory.createTextView(context, "", 0xFF60666C, SignInReward.dpToPx(13)));
            row.addView(ViewFactory.createTextView(context, "", 0xFF93999F, SignInReward.dpToPx(12)));
            row.addView(ViewFactory.createTextView(context, "", 0xFF93999F, SignInReward.dpToPx(12)));
        }
        TextView type = (TextView) row.getChildAt(0);
        type.setText(item.typeName);
        type.getPaint().setFakeBoldText(item.read == 0);
        ((TextView) row.getChildAt(1)).setText(item.pushContent);
        setOptional((TextView) row.getChildAt(2), item.content);
        setOptional((TextView) row.getChildAt(3), item.gameName);
        return row;
    }

    private static void setOptional(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
