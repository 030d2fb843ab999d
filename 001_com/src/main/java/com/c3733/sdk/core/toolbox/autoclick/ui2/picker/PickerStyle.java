package com.c3733.sdk.core.toolbox.autoclick.ui2.picker;

/**
 * Colours and sizes of a StyledSpinner.
 */
public final class PickerStyle {
    public int dividerColor;
    public int textColor;
    public float selectedTextScale = 1.0f;
    public int backgroundColor;
    public int dividerWidth;
}
