package com.c3733.sdk.core.jsbridge;

import com.c3733.sdk.core.reward.LoadingDialogs;

class BaseJSBridge$2 implements Runnable {

    private BaseJSBridge bridge;

    BaseJSBridge$2(BaseJSBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        LoadingDialogs.dismiss();
    }
}
