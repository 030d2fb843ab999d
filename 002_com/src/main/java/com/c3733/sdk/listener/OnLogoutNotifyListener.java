package com.c3733.sdk.listener;

public interface OnLogoutNotifyListener {
    void onLogout();
}
