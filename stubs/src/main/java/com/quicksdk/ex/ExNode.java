package com.quicksdk.ex;

/**
 * Stand-in for the QuickSDK host's error-report points: where in the adapter an error came from.
 */
public enum ExNode {
    INIT, EXIT
}
