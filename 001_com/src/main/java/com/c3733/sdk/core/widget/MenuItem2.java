package com.c3733.sdk.core.widget;

/** One text option of a TextOptionAdapter list. */
public final class MenuItem2 {
    public String text;
}
