/*
 * Specialises the base bridge for a web view hosted by a BoxJSInterface: the host supplies the
 * context for launches and dialogs and is closed when JavaScript calls close. getAuthInfo packs
 * channel, token, device and cloud values into one JSON string, adding activity fields when the
 * bridge was built with the four-argument constructor. The page can also report an open flag and
 * hand over pay parameters, which are kept in public fields.
 */
package com.c3733.sdk.core.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkVersion;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.ui.login.dialog.MessageDialog;
import com.c3733.sdk.params.PayParams;

import org.json.JSONObject;

public class BoxJSBradge extends BaseJSBridge {

    /**
     * The web view's host: the bridge starts activities from its context and closes it on close().
     */
    public interface BoxJSInterface {
        Context getContext();

        void close();
    }

    /**
     * Host queried for the context on every call and closed by CloseTask; it is dereferenced
     * without a null check.
     */
    BoxJSInterface jsInterface;
    public boolean isOpen;
    public PayParams payParams;
    private boolean hasActivity;
    private int activityId;
    private String activityTitle;
    private String gameName;

    public BoxJSBradge(BoxJSInterface jsInterface) {
        this.jsInterface = jsInterface;
        // Replaces the inherited handler with one bound to the constructing thread, whereas the
        // activity constructor keeps the inherited one, created on that same thread during
        // construction.
        handler = new Handler();
    }

    public BoxJSBradge(BoxJSInterface jsInterface, int activityId,
        String activityTitle, String gameName) {
        this.jsInterface = jsInterface;
        // Makes getAuthInfo add the activity fields.
        hasActivity = true;
        this.activityId = activityId;
        this.activityTitle = activityTitle;
        this.gameName = gameName;
    }

    @JavascriptInterface
    public void close() {
        Logger.log("close window");
        // Closing is posted so the host's close runs on the handler thread.
        handler.post(new CloseTask(this));
    }

    @JavascriptInterface
    public void close(boolean arg0) {
        // The boolean argument is ignored, so this behaves like close().
        handler.post(new CloseTask(this));
    }

    @JavascriptInterface
    public String getAuthInfo() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("channel", LaunchRouter.getSdkChannel());
            obj.put("isTest", Logger.isTest);
            obj.put("token", getToken());
            obj.put("uuid", SdkConfig.getUuid());
            obj.put("versionCode", SdkVersion.getInstance().versionCode);
            // SDK_INT is sent as a string, and the QR and cloud flags as "1" or "0".
            obj.put("sdkInt", Build.VERSION.SDK_INT + "");
            obj.put("androidVersion", AppInfo.getAndroidVersion());
            obj.put("useEwm", AccountSwitchInfo.isQrCodeEnabled() ? "1" : "0");
            PrefsStore.getInstance();
            obj.put("isCloud", PrefsStore.isCloudEnabled() ? "1" : "0");
            // Activity fields appear only after the four-argument constructor; for example,
            // activityId 5 adds "activityId":5 together with its title and game name.
            if (hasActivity) {
                obj.put("activityId", activityId);
                obj.put("activityTitle", activityTitle);
                obj.put("gameName", gameName);
            }
        } catch (Exception e) {
            // If a put throws, the keys already added are still returned.
            Logger.logException(e);
        }
        String authInfo = obj.toString();
        Logger.log("getAuthInfo", authInfo);
        return authInfo;
    }

    @Override
    final Context getContext2() {
        return jsInterface.getContext();
    }

    @JavascriptInterface
    public void openApp(String pkg, String errorHint) {
        try {
            // A missing launcher entry gives a null intent, so addFlags throws into the catch.
            Intent intent = jsInterface.getContext().getPackageManager()
                .getLaunchIntentForPackage(pkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            jsInterface.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);

            // A non-empty hint is shown in a dialog, and otherwise the generic appNotFound toast
            // appears.
            if (!TextUtils.isEmpty(errorHint)) {
                new MessageDialog(jsInterface.getContext())
                    .setTitleMessage(LocaleStrings.promptTitle, errorHint, "").show();
            } else {
                StringUtils.showToast(LocaleStrings.appNotFound);
            }
        }
    }

    @JavascriptInterface
    public void openWechat() {
        Context context = GameSDK.defaultSDK().getActivityContext();
        PackageManager packageManager = context.getPackageManager();
        // The launch intent is looked up only to learn the launcher component, and a null result
        // means the app is absent.
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            StringUtils.showToast(LocaleStrings.appNotFound);
            return;
        }
        // A fresh MAIN/LAUNCHER intent targets just that component, with NEW_TASK added.
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setComponent(intent.getComponent());
        GameSDK.defaultSDK().getActivityContext().startActivity(launchIntent);
    }

    @Override
    @JavascriptInterface
    public void sendOpen(boolean arg0) {
        isOpen = arg0;
    }

    @JavascriptInterface
    public void setPayParams(String pjson) {
        // Null or empty JSON clears payParams.
        if (TextUtils.isEmpty(pjson)) {
            payParams = null;
        } else {
            try {
                // Invalid JSON throws before payParams is reassigned, so the previous value stays,
                // and missing keys become empty strings through optString; for example,
                // {"order_id":"A1"} gives order_id A1 and an empty productname.
                JSONObject obj = new JSONObject(pjson);
                payParams = new PayParams();
                payParams.order_id = obj.optString("order_id");
                payParams.productname = obj.optString("productname");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runnable that calls the host's close on the handler thread.
     */
    static class CloseTask implements Runnable {

        private BoxJSBradge bradge;

        CloseTask(BoxJSBradge bradge) {
            this.bradge = bradge;
        }

        @Override
        public void run() {
            bradge.jsInterface.close();
        }
    }
}
