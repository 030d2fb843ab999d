/*
 * Empty marker interface; FloatWindow only stores one in its marker field and clears it on
 * recycle.
 */
package com.c3733.sdk.core.ui.window;

public interface FloatCallback {
}
