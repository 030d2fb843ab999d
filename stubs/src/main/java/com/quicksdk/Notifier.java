package com.quicksdk;

/**
 * Stand-in for the QuickSDK host's result notifiers (init, exit, login, logout): the channel
 * adapter reports each result to the notifier the host registered.
 */
public interface Notifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
