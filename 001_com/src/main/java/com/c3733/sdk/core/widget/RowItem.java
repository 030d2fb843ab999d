package com.c3733.sdk.core.widget;

/**
 * One row of a {@link ListItemView} list: an id for the click listener, a class-path icon name, a
 * title and a value shown at the right.
 */
public class RowItem {
    public int id;
    public String icon;
    public String title;
    public String value;
}
