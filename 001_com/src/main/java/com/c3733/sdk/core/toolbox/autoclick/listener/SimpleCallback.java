/*
 * Parameterless callback signalling that some operation has finished.
 */
package com.c3733.sdk.core.toolbox.autoclick.listener;

public interface SimpleCallback {

    void onDone();
}
