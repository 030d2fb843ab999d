package com.c3733.sdk.core.ui.login.item;

public interface StringListener {
    void onStringSelected(String text);
}
