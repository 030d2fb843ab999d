/*
 * LinearLayout layout params with width and height both set to wrap content.
 */
package com.c3733.sdk.core.support2;

import android.widget.LinearLayout;

public final class WrapContentLayoutParams extends LinearLayout.LayoutParams {
	public WrapContentLayoutParams() {
		super(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
