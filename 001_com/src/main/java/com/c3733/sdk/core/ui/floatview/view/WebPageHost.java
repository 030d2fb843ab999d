package com.c3733.sdk.core.ui.floatview.view;

/** Marks a view that hosts a web page of the float panel. */
public interface WebPageHost {
}
