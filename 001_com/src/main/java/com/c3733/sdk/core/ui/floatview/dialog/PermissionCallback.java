/*
 * Called by OpenSettingsClickListener once the permission button has been handled.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

public interface PermissionCallback {
	void onSettingsOpened();
}
