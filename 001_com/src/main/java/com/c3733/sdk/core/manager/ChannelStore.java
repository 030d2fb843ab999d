package com.c3733.sdk.core.manager;

import com.c3733.sdk.params.PayParams;

/**
 * The logged-in account's VIP service channel (Account.vipInfo): which user it is open for, in
 * which mode ("phone" or the default), whether it was preloaded, and the payment it is holding.
 * Logout clears it with setChannel(null).
 */
public final class ChannelStore {
    private static final ChannelStore instance = new ChannelStore();
    private String channel;
    private String mode;
    private String preloadedUser;
    private PayParams pendingPay;

    private ChannelStore() {
    }

    public static ChannelStore getInstance() {
        return instance;
    }

    public synchronized void setChannel(String userId) {
        channel = userId;
        if (userId == null) {
            mode = null;
            preloadedUser = null;
            pendingPay = null;
        }
    }

    public synchronized void preload(String userId) {
        preloadedUser = userId;
    }

    public synchronized void open(String userId) {
        open(userId, "default");
    }

    public synchronized void open(String userId, String mode) {
        channel = userId;
        this.mode = mode;
    }

    /** A finished payment no longer holds the channel. */
    public synchronized void release(PayParams params) {
        if (params == null || params == pendingPay) pendingPay = null;
    }
}
