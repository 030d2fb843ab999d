/*
 * Callbacks fired by OrderItemView: primary for its button, secondary for the text column.
 */
package com.c3733.sdk.core.ui.floatbox;

public interface ItemActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
