/*
 * Receives ConfirmDialog's confirm and cancel taps; the close icon triggers neither.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

public interface ConfirmListener {
	void onConfirm();
	void onCancel();
}
