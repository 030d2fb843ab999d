package com.c3733.sdk.core.widget;

import android.content.Context;
import android.text.TextUtils;

/**
 * Single-line marquee TextView that scrolls without needing focus.
 */
public class AlwaysFocusedTextView extends android.widget.TextView {

    public AlwaysFocusedTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
