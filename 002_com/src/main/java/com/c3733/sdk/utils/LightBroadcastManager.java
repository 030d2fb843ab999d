package com.c3733.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.GameSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内广播：按action把Intent交给注册的接收者，接收者在主线程收到
 */
public class LightBroadcastManager {
    private static final LightBroadcastManager instance = new LightBroadcastManager();
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LightBroadcastManager getInstance() {
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    public void sendBroadcast(final Intent intent) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(intent);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(intent);
                }
            });
        }
    }

    private void deliver(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < receivers.size(); i++) {
                if (intent.getAction() != null && filters.get(i).hasAction(intent.getAction())) {
                    targets.add(receivers.get(i));
                }
            }
        }
        for (BroadcastReceiver receiver : targets) {
            receiver.onReceive(GameSDK.defaultSDK().getContext(), intent);
        }
    }
}
