package com.c3733.sdk;

import android.app.Activity;

import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;

/**
 * 核心SDK对外提供的接口，由核心包实现
 */
public interface SDKInterface {
    void init();

    void login(Activity activity, OnLoginListener listener);

    void logout();

    void pay(Activity activity, PayParams params, OnPaymentListener listener);

    void exit(Activity activity, OnExitListener listener);

    void submitRoleInfo(RoleInfo role);

    Object extend(String method, Object... params);
}
