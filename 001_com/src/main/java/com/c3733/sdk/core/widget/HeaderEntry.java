/*
 * Holds one grid header's view, wrapping container, attached data and selectable flag.
 */
package com.c3733.sdk.core.widget;

import android.view.View;
import android.view.ViewGroup;

final class HeaderEntry {
    public Object data;
    public boolean selectable;
    public View view;
    public ViewGroup container;

    HeaderEntry() {
    }
}
