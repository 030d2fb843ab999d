package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.view.View;

import com.c3733.sdk.core.model.Account;

/**
 * A saved account row; a tap hands the account to the listener.
 */
public final class SelectableItemView extends TextItemView<Account> {
    private SelectListener listener;

    public SelectableItemView(SelectListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    public final void bind(Account item) {
        this.item = item;
        textView.setText(item.name);
    }

    @Override
    public void onClick(View v) {
        listener.onAccountSelected(item);
    }
}
