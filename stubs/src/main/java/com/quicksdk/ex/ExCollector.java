package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for the QuickSDK host's error collector: logs each reported error with its node.
 */
public class ExCollector {
    public static void reportError(Throwable error, ExNode node) {
        Log.e("ExCollector", node + ": " + error);
    }
}
