/*
 * A single no-argument action callback for callers to implement.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

public interface SimpleCallback {
	void onAction();
}
