/*
 * Forwards ad-attribution events (init, login, register, purchase, user id) to an optional
 * tracking class loaded by name. The class is loaded only when the config's adReport is present
 * and enabled at construction. Each report looks up its method through findMethod, which caches
 * lookups, and invokes it on the one tracking instance with the SDK context and a parameter map.
 * When the class or method is missing, the report becomes a logged no-op. Pay reports go instead
 * to PayReporter, gated on the tracking object reporting itself initialized and on the current
 * user's report config.
 */
package com.c3733.sdk.core.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.support.report.PayReporter;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.params.PayParams;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TrackingManager {
    /**
     * Both fields stay null when reporting is off or the class is absent. findMethod then returns
     * null, so every report does nothing.
     */
    private Class<?> trackingClass;
    private Object trackingInstance;
    /**
     * Keyed by method name only, so later calls for the same name get the cached method whatever
     * parameter types they pass. Failed lookups are not cached and are retried on each call.
     */
    private HashMap<String, Method> methodCache = new HashMap<>();

    private volatile static TrackingManager instance;

    /**
     * Reads adReport once. Config changes after the singleton is built do not affect it.
     */
    public TrackingManager() {
        try {
            if (SdkConfig.getInstance().adReport != null && SdkConfig.getInstance().adReport.enabled) {
                trackingClass = Class.forName("com.c3733.sdk.tracking.TrackingSdk");
                trackingInstance = trackingClass.newInstance();
            } else {
                Log.e("TrackingSdk", "投放关闭");
            }

        } catch (Exception e) {
            Log.e("TrackingSdk", "未找到类=" + "TrackingSdk" + "，请先导入sdk_tracking.jar包");
        }
    }

    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }

    private Method findMethod(String method, Class... params) {
        if (trackingClass == null || trackingInstance == null) {
            return null;
        }
        Method foundMethod = null;
        try {
            if (methodCache.containsKey(method)) {
                foundMethod = methodCache.get(method);
            } else {
                // getDeclaredMethod plus setAccessible also reaches non-public methods of the
                // tracking class.
                foundMethod = trackingClass.getDeclaredMethod(method, params);
                foundMethod.setAccessible(true);
                methodCache.put(method, foundMethod);
                Log.e("TrackingSdk", "获取到方法=" + method + "," + methodCache);
            }

        } catch (Exception e) {
            Log.e("TrackingSdk", "未找到方法=" + method);
            foundMethod = null;
        }
        return foundMethod;
    }


    /**
     * False when isInit is missing or its invocation throws.
     */
    private boolean isInitialized() {
        Method method = findMethod("isInit");
        boolean isInit = false;
        if (method != null) {
            try {
                isInit = (boolean) method.invoke(trackingInstance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("TrackingSdk", "isInit:" + isInit);
        return isInit;
    }

    /**
     * Needs the user, its reportConfig and that config's enabled flag; a null anywhere gives
     * false.
     */
    private static boolean isUserReportEnabled() {
        UserInfo userInfo = UserInfo.getInstance();
        return userInfo != null
                && userInfo.reportConfig != null
                && userInfo.reportConfig.enabled;
    }


    //上报充值
    public final void reportPay(PayParams payParams) {
        // Both gates must pass before PayReporter is called.
        if (!isInitialized() || !isUserReportEnabled()) {
            Log.e("TrackingSdk", "purchase report error, pay report close");
            return;
        }
        PayReporter.getInstance().reportPay(payParams);
    }

    //上报登录
    public final void reportLogin(String userId) {
        // No user-report gate here; only the presence of the method decides.
        Method method = findMethod("login", Context.class, Map.class);
        if (method != null) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                method.invoke(trackingInstance, GameSDK.defaultSDK().getContext(), params);
            } catch (Exception e) {
                Log.e("TrackingSdk", "login report error");
                e.printStackTrace();
            }
        }
    }

    //上报注册
    public final void reportRegister(String userId, String way) {
        Method method = findMethod("register", Context.class, Map.class);
        if (method != null) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("way", way);
                method.invoke(trackingInstance, GameSDK.defaultSDK().getContext(), params);
            } catch (Exception e) {
                Log.e("TrackingSdk", "register report error");
                e.printStackTrace();
            }
        }
    }

    //上报下单
    public final void reportPurchase(String type, String orderNo, String itemNo, int quantity, String pay_way, String currency, boolean isSuccess, int amount, double f_amount) {
        // Checks the user's report config but not isInitialized, unlike reportPay.
        if (!isUserReportEnabled()) {
            Log.e("TrackingSdk", "purchase report error, user close");
            return;
        }
        Method method = findMethod("purchase", Context.class, Map.class);
        if (method != null) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                // itemNo is sent under "id" and orderNo under "name".
                params.put("id", itemNo);
                params.put("name", orderNo);
                params.put("number", 1);
                params.put("pay_way", pay_way);
                params.put("currency", currency);
                params.put("is_success", true);
                params.put("amount", amount);
                params.put("f_amount", f_amount);
                method.invoke(trackingInstance, GameSDK.defaultSDK().getContext(), params);
            } catch (Exception e) {
                Log.e("TrackingSdk", "purchase report error");
                e.printStackTrace();
            }
        }
    }

    //初始化
    public final void reportInit() {
        // If the method was found, the tracking class was loaded, which required adReport to be
        // non-null at construction.
        Method method = findMethod("init", Context.class, Map.class);
        try {
            if (method != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("platform", SdkConfig.getInstance().adReport.platform);
                params.put("app_key", SdkConfig.getInstance().adReport.appKey);
                String appName = SdkConfig.getInstance().adReport.appName;
                // Falls back to the app name from TaskItem when the configured name is empty.
                params.put("app_name", TextUtils.isEmpty(appName) ? TaskItem.getAppName(GameSDK.defaultSDK().getContext()) : appName);
                params.put("channel", LaunchRouter.getChannelName(GameSDK.defaultSDK().getContext()));
                // Marked debug whenever DebugSettings holds any non-empty value.
                params.put("is_debug", !TextUtils.isEmpty(DebugSettings.getInstance().getDebugValue()));

                method.invoke(trackingInstance, GameSDK.defaultSDK().getContext(), params);
            }
        } catch (Exception e) {
            Log.e("TrackingSdk", "init error");
            e.printStackTrace();
        }
    }

    //设置userId
    public final void reportUniqueUserId(String userId) {
        // A null or empty id, for example on logout, clears PayReporter's records before the id is
        // forwarded.
        if (TextUtils.isEmpty(userId)) { //userId为空时重置支付上报记录
            PayReporter.getInstance().reset();
        }
        Method method = findMethod("setUserUniqueID", Context.class, Map.class);
        if (method != null) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                method.invoke(trackingInstance, GameSDK.defaultSDK().getContext(), params);
            } catch (Exception e) {
                Log.e("TrackingSdk", "setUserUniqueID report error");
                e.printStackTrace();
            }
        }
    }
}
