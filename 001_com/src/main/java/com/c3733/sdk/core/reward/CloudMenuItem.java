/*
 * Turns one menu entry from a JSON object into fields, and offers static helpers that talk to
 * another app over broadcasts. Every outgoing broadcast uses the same action string and carries
 * the sender's package name under "msg_package_name" and an integer under "msg_type" that tells
 * the kinds apart; only some also add a "msg_content" string. The two action getters build names
 * from the package name, so each host app gets its own action strings.
 */
package com.c3733.sdk.core.reward;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.net.ActivityAction;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudMenuItem {
    private String title;
    private String icon;
    private String jumpName;
    private boolean needLogin;
    private int actionCode;
    private int order;
    private String fullTitle;

    /**
     * Missing keys do not throw: optString yields an empty string and optInt yields 0, so an
     * absent order or action code reads as 0.
     */
    public CloudMenuItem(JSONObject json) {
        title = json.optString("title");
        fullTitle = json.optString("ftitle");
        icon = json.optString("icon");
        actionCode = json.optInt("action_code");
        jumpName = json.optString("jump_name");
        order = json.optInt("myorder");
        // needLogin is true only when the value is exactly 1; 0, 2 or a missing key all give
        // false.
        needLogin = json.optInt("is_need_login") == 1;
    }

    public static String getAuthLoginAction(Context context) {
        return context.getPackageName() + ".3733AuthLogin";
    }

    @SuppressLint("WrongConstant")
    public static void registerCloudReceiver(Context context, BroadcastReceiver br, IntentFilter filter) {
        if (context == null) return;
        // When AppInfo.needsReceiverFlag says so, the receiver is registered with
        // RECEIVER_EXPORTED so broadcasts sent by other apps still reach it; otherwise the
        // two-argument call is used. A null context registers nothing.
        if (AppInfo.needsReceiverFlag(context)) {
            context.registerReceiver(br, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(br, filter);
        }
    }

    public static void sendMessage(Context context, ActivityAction action) {
        if (context == null || action == null) return;
        Intent intent = new Intent();
        intent.setAction("com.xm.sqss.cloudmsg.action.CLOUD_MSG");
        intent.putExtra("msg_package_name", context.getPackageName());
        intent.putExtra("msg_type", 100);
        intent.putExtra("msg_content", action.toJson());
        context.sendBroadcast(intent);
    }

    public static String getRefreshCouponAction(Context context) {
        return context.getPackageName() + ".3733RefreshCouponList";
    }

    public static void sendRefreshCouponList(Context context) {
        if (null == context) return;
        Intent intent = new Intent();
        intent.setAction("com.xm.sqss.cloudmsg.action.CLOUD_MSG");
        intent.putExtra("msg_package_name", context.getPackageName());
        intent.putExtra("msg_type", 102);
        context.sendBroadcast(intent);
    }

    public static void sendPackageInfo() {
        Context context = GameSDK.defaultSDK().getContext();
        if (context == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("package_name", context.getPackageName());
            json.put("signature", AppInfo.getSignature(context, context.getPackageName()));//获取签名
            json.put("version_code", AppInfo.getVersionCode(context));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so no broadcast goes out with missing fields.
            throw new RuntimeException(e);
        }
        Intent intent = new Intent();
        intent.setAction("com.xm.sqss.cloudmsg.action.CLOUD_MSG");
        intent.putExtra("msg_content", json.toString());
        intent.putExtra("msg_type", 103);
        intent.putExtra("msg_package_name", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
