package com.c3733.sdk.core.toolbox.autoclick.ui2.picker;

/**
 * Look of a StyledSpinner: Holo draws divider lines around the selected row.
 */
public enum PickerTheme {
    Holo
}
