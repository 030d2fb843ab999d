package com.c3733.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.c3733.sdk.entity.MetaData;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;
import com.c3733.sdk.utils.LightBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏接入SDK的入口：初始化时按类名加载核心包的实现，之后的调用都交给它
 */
public class GameSDK {
    private static final String CORE_CLASS = "com.game.sdk.core.CoreApi";
    private static GameSDK instance;

    private Context context;
    private Activity activity;
    private MetaData metaData;
    private SDKInterface sdk;
    private final List<OnLogoutNotifyListener> logoutListeners = new ArrayList<>();

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (OnLogoutNotifyListener listener : new ArrayList<>(logoutListeners)) {
                listener.onLogout();
            }
        }
    };

    private GameSDK() {
        // 核心包登出时发出本地广播 action.logout，转给游戏注册的登出监听
        LightBroadcastManager.getInstance().registerReceiver(logoutReceiver, new IntentFilter("action.logout"));
    }

    public static synchronized GameSDK defaultSDK() {
        if (instance == null) {
            instance = new GameSDK();
        }
        return instance;
    }

    /**
     * 初始化SDK，游戏在主Activity的onCreate中调用
     */
    public void init(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.metaData = readMetaData(activity);
        if (sdk != null) {
            return;
        }
        try {
            sdk = (SDKInterface) Class.forName(CORE_CLASS).getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalStateException("core sdk not found: " + CORE_CLASS, e);
        }
        sdk.init();
    }

    public void login(Activity activity, OnLoginListener listener) {
        this.activity = activity;
        sdk.login(activity, listener);
    }

    public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        this.activity = activity;
        sdk.pay(activity, params, listener);
    }

    public void submitRoleInfo(RoleInfo role) {
        sdk.submitRoleInfo(role);
    }

    public void logout() {
        sdk.logout();
    }

    public void exit(Activity activity, OnExitListener listener) {
        this.activity = activity;
        sdk.exit(activity, listener);
    }

    public Object extend(String method, Object... params) {
        return sdk == null ? null : sdk.extend(method, params);
    }

    public void registerOnLogoutNotifyListener(OnLogoutNotifyListener listener) {
        if (listener != null && !logoutListeners.contains(listener)) {
            logoutListeners.add(listener);
        }
    }

    public Context getContext() {
        return context;
    }

    public Context getActivityContext() {
        return activity;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * meta-data: appid, agentid, clientid, clientkey
     */
    private static MetaData readMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle == null) {
                return null;
            }
            MetaData data = new MetaData();
            data.appid = bundle.getInt("appid");
            data.agentid = bundle.get("agentid") == null ? null : String.valueOf(bundle.get("agentid"));
            data.clientId = bundle.getInt("clientid");
            data.clientKey = bundle.getString("clientkey");
            return data;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
