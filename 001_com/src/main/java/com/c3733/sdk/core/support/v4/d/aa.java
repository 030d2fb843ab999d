package com.c3733.sdk.core.support.v4.d;

/**
 * Page change listener of the {@link S} pager.
 */
public interface aa {

    /** The pager scrolled: position is the left page, offset the fraction (0..1) toward the next. */
    void a(int position, float offset);

    /** The page at position became the current page. */
    void a_(int position);
}
