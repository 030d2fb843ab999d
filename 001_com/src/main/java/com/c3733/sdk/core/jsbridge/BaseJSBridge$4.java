package com.c3733.sdk.core.jsbridge;

import android.app.Activity;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.reward.PopupAdManager;

class BaseJSBridge$4 implements Runnable {

    private BaseJSBridge bridge;
    private int adType;

    BaseJSBridge$4(BaseJSBridge bridge, int adType) {
        this.bridge = bridge;
        this.adType = adType;
    }

    @Override
    public void run() {
        try {
            Activity mContext = null;
            if (bridge.getContext2() instanceof Activity) {
                mContext = (Activity) bridge.getContext2();
            } else {
                mContext = (Activity) GameSDK.defaultSDK().getActivityContext();
            }
            PopupAdManager.getInstance().loadPopups(mContext, adType, adType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
