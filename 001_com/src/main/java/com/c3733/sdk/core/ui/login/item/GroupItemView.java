package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.view.View;

import com.c3733.sdk.core.reward.PermissionUtils;

/**
 * A security question row; a tap hands the question to the listener.
 */
public final class GroupItemView extends TextItemView<PermissionUtils> {
    private GroupListener listener;

    public GroupItemView(GroupListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    public final void bind(PermissionUtils item) {
        this.item = item;
        textView.setText(item.question);
    }

    @Override
    public void onClick(View v) {
        listener.onGroupSelected(item);
    }
}
