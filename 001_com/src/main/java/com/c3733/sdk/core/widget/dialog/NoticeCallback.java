/*
 * Receives NoticeDialog's result as a single boolean.
 */
package com.c3733.sdk.core.widget.dialog;

public interface NoticeCallback {

    void onResult(boolean follow);
}
