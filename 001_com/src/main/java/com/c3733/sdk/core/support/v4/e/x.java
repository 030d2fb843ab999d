package com.c3733.sdk.core.support.v4.e;

/**
 * Listener of the {@link p} pull-to-refresh layout: called when the user pulls down to refresh.
 */
public interface x {
    void a();
}
