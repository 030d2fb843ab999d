package com.c3733.sdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LightBroadcastManagerTest {
    @Test
    public void deliversByActionUntilUnregistered() {
        final List<String> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction() + ":" + intent.getStringExtra("init_failure_msg"));
            }
        };
        LightBroadcastManager manager = LightBroadcastManager.getInstance();
        manager.registerReceiver(receiver, new IntentFilter("action.init.failure"));

        SDKUtil.initSuccess();
        SDKUtil.initFailure("offline");
        manager.unregisterReceiver(receiver);
        SDKUtil.initFailure("again");

        assertEquals("[action.init.failure:offline]", got.toString());
    }
}
