package com.c3733.sdk.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.utils.PreferenceHelper;

import org.json.JSONObject;

/**
 * Holds what the cloud game box tells the game about itself. The box broadcasts
 * "<pkg>.3733CloudBox" with extra "box_info" (a JSON object, optionally with "channel"); the last
 * value is kept in the "sdk_cloud" file so it survives a restart.
 */
public final class CloudBoxManager {
    private static final String FILE = "sdk_cloud";
    private static final CloudBoxManager instance = new CloudBoxManager();
    private Context context;
    private BroadcastReceiver receiver;

    private CloudBoxManager() {
    }

    public static CloudBoxManager getInstance() {
        return instance;
    }

    public static String getAction(Context ctx) {
        return ctx.getPackageName() + ".3733CloudBox";
    }

    public void registerObserver(Context ctx) {
        if (ctx == null || receiver != null) return;
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String info = intent.getStringExtra("box_info");
                PreferenceHelper.write(context, FILE, "box_info", info == null ? "" : info);
            }
        };
        CloudMenuItem.registerCloudReceiver(context, receiver, new IntentFilter(getAction(context)));
    }

    public boolean isCloudBox() {
        return !TextUtils.isEmpty(getBoxInfo());
    }

    public String getBoxInfo() {
        if (context == null) return "";
        return PreferenceHelper.readString(context, FILE, "box_info", "");
    }

    public String getCloudChannel() {
        String info = getBoxInfo();
        if (TextUtils.isEmpty(info)) return "";
        try {
            return new JSONObject(info).optString("channel");
        } catch (Exception e) {
            return "";
        }
    }
}
