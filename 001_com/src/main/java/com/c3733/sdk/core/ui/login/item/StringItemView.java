package com.c3733.sdk.core.ui.login.item;

import android.content.Context;
import android.view.View;

/**
 * A text row with the typed keyword, if any, shown in green; a tap hands the text to the listener.
 */
public final class StringItemView extends TextItemView<String> {
    private StringListener listener;

    public StringItemView(StringListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    public final void bind(String item, String keyword) {
        this.item = item;
        textView.setText(keyword == null || !item.contains(keyword) ? item
                : android.text.Html.fromHtml(item.replace(keyword, "<font color=\"#3CD279\">" + keyword + "</font>")));
    }

    @Override
    public void onClick(View v) {
        listener.onStringSelected(item);
    }
}
