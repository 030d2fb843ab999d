package com.quicksdk;

/**
 * Stand-in for the QuickSDK host (the program that loads the channel adapter): it holds the
 * notifiers the game registered, to which the adapter reports its results.
 */
public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    private Notifier initNotifier;
    private Notifier exitNotifier;
    private Notifier logoutNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public QuickSDK setInitNotifier(Notifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(Notifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(Notifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Notifier getInitNotifier() {
        return initNotifier;
    }

    public Notifier getExitNotifier() {
        return exitNotifier;
    }

    public Notifier getLogoutNotifier() {
        return logoutNotifier;
    }
}
