package com.c3733.sdk.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.support2.ResourceImages;
import com.c3733.sdk.core.ui.base.ViewFactory;

/**
 * List row: icon, title, and a value at the right. Tapping the row reports its id with the value
 * view to the {@link OnRowClickListener}.
 */
public class ListItemView extends LinearLayout implements View.OnClickListener {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView valueView;
    private OnRowClickListener listener;
    private RowItem item;

    public ListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = SignInReward.scaleToScreen(30);
        setPadding(pad, 0, pad, 0);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(SignInReward.scaleToScreen(40), SignInReward.scaleToScreen(40)));
        titleView = ViewFactory.createTextView(context, "", 0xFF333333, Gravity.LEFT | Gravity.CENTER_VERTICAL, false, SignInReward.scaleToScreen(28));
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        titleParams.leftMargin = SignInReward.scaleToScreen(20);
        addView(titleView, titleParams);
        valueView = ViewFactory.createTextView(context, "", 0xFF999999, SignInReward.scaleToScreen(24));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setOnRowClickListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(RowItem rowItem) {
        item = rowItem;
        titleView.setText(rowItem.title);
        valueView.setText(rowItem.value);
        iconView.setImageBitmap(rowItem.icon == null ? null : ResourceImages.getBitmap(rowItem.icon));
    }

    @Override
    public void onClick(View v) {
        if (listener != null && item != null) {
            listener.onActionClick(valueView, item.id);
        }
    }
}
