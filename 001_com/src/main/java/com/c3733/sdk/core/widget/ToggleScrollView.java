package com.c3733.sdk.core.widget;

import android.content.Context;

import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.support.v4.d.aa;
import com.c3733.sdk.core.support.v4.view.PagerAdapter;

/**
 * Pager whose swipe between pages can be switched off; pages still change through setCurrentItem.
 */
public class ToggleScrollView extends S {

    public ToggleScrollView(Context context) {
        super(context);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setOffscreenPageLimit(int limit) {
        b(limit);
    }

    public void setOnPageChangeListener(aa listener) {
        a(listener);
    }

    public void setAdapter(PagerAdapter adapter) {
        a(adapter);
    }

    public void setCurrentItem(int position) {
        a(position);
    }
}
