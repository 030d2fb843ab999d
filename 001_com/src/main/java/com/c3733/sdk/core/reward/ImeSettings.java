package com.c3733.sdk.core.reward;

/**
 * Keyboard settings for the SDK's input fields.
 */
public final class ImeSettings {
    /** Input fields ask the keyboard not to open its full-screen edit box (landscape games). */
    public static boolean useImeAction = true;

    private ImeSettings() {
    }
}
