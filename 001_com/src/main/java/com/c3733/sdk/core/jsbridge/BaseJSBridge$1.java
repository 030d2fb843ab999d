package com.c3733.sdk.core.jsbridge;

import com.game.sdk.core.StringUtils;

class BaseJSBridge$1 implements Runnable {

    private BaseJSBridge bridge;
    private String msg;

    BaseJSBridge$1(BaseJSBridge bridge, String msg) {
        this.bridge = bridge;
        this.msg = msg;
    }

    @Override
    public void run() {
        StringUtils.showToast(msg);
    }
}
