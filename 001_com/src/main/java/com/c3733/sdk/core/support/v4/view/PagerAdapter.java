package com.c3733.sdk.core.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a {@link com.c3733.sdk.core.support.v4.d.S} pager. A page is added to the
 * container by instantiateItem and removed by destroyItem; the returned object is the page's key.
 */
public abstract class PagerAdapter {

    private Runnable observer;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /** Tells the pager that pages were added or removed. */
    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    /** Set by the pager that shows this adapter. */
    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
