/*
 * Keeps the float panel's landscape flag in step with configuration changes and has the panel
 * resize for the new orientation; low-memory events are ignored.
 */
package com.c3733.sdk.core.ui.floatview.dialog;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

final class OrientationListener implements ComponentCallbacks {
	private FloatPanelDialog floatView;

	OrientationListener(FloatPanelDialog floatView) {
		this.floatView = floatView;
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		this.floatView.landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		this.floatView.updateSize(this.floatView.landscape);
	}

	@Override
	public final void onLowMemory() {
	}
}
