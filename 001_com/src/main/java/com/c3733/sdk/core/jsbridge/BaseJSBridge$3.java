package com.c3733.sdk.core.jsbridge;

import android.text.TextUtils;
import android.util.Log;

import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.reward.LaunchRouter;

import org.json.JSONObject;

class BaseJSBridge$3 implements Runnable {

    private BaseJSBridge bridge;
    private String action;

    BaseJSBridge$3(BaseJSBridge bridge, String action) {
        this.bridge = bridge;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            try {
                String action1 = this.action;
                Log.d("showActivityByAction", action1);
                ActivityAction aa = new ActivityAction(new JSONObject(action1));
                LaunchRouter.dispatchLaunch(bridge.getContext2(), aa, true);
            } catch (Throwable e) {
                Log.d("showActivityByAction", "跳转失败=" + action);
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
