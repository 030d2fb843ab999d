/*
 * Exposes SDK state and device actions to JavaScript running in a WebView. Getters return version,
 * token, ids, cloud state and device values, while action methods open URLs, apps, box pages,
 * loading dialogs and popups. Some UI work calls helpers directly; the rest is wrapped in one of
 * the nested Runnable tasks and posted to the shared handler, so it runs on the handler's looper
 * thread rather than on the WebView's bridge thread. Subclasses supply getContext2, the context
 * most actions launch from, while the box and game launchers use the SDK's activity context
 * instead.
 */
package com.c3733.sdk.core.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkVersion;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.model.Account;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support2.GamePackageRegistry;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.PopupAdManager;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.ui.login.dialog.MessageDialog;

import java.net.URISyntaxException;

import org.json.JSONObject;

public abstract class BaseJSBridge {

    /**
     * Created when the bridge is constructed, so it is bound to that thread's looper, and the
     * no-argument Handler constructor throws if that thread has none; posting to it moves work off
     * the thread that JavascriptInterface calls arrive on.
     */
    protected Handler handler = new Handler();

    @JavascriptInterface
    public int sdkVersionCode() {
        return SdkVersion.getInstance().versionCode;
    }

    @JavascriptInterface
    public String sdkVersionName() {
        return SdkVersion.getInstance().versionName;
    }

    @JavascriptInterface
    public String getToken() {
        Account user = CoreApi.getUserInfo();
        Logger.log("getToken");
        // The account alias serves as the token, and an empty string is returned when no user is
        // logged in.
        return user == null ? "" : user.alias;
    }

    @JavascriptInterface
    public long getSubUserId() {
        Account user = CoreApi.getUserInfo();
        // A nonzero level wins, then the game info id, and 0 means no user or neither value; for
        // example, level 0 with gameInfo.id 42 returns 42, and level 7 returns 7 whatever gameInfo
        // holds.
        if (user != null) {
            if (user.level != 0) {
                return user.level;
            } else if (user.gameInfo != null) {
                return user.gameInfo.id;
            }
        }
        return 0;
    }

    @JavascriptInterface
    public String getGameId() {
        return SdkConfig.getInstance().gameId;
    }

    @JavascriptInterface
    public String init() {
        // The answer is always the fixed JSON {"verify":1}, and the catch only guards
        // JSONObject.put.
        JSONObject obj = new JSONObject();
        try {
            obj.put("verify", 1);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return obj.toString();
    }

    @JavascriptInterface
    public boolean isInCloud() {
        PrefsStore.getInstance();
        return PrefsStore.isCloudEnabled();
    }

    @JavascriptInterface
    public String getCloudGameBoxInfo() {
        // Outside the cloud the box info is never queried.
        if (!isInCloud()) return "";
        return CloudBoxManager.getInstance().getBoxInfo();
    }

    @JavascriptInterface
    public void logout() {
        GameSDK.defaultSDK().logout();
    }

    @JavascriptInterface
    public void showToast(String msg) {
        handler.post(new ToastTask(this, msg));
    }

    @JavascriptInterface
    public void goToBoxRoleDetail(String tradeId) {
        Context mCtx = GameSDK.defaultSDK().getActivityContext();
        // When the box may be skipped, only a hint toast is shown and nothing is launched.
        if (SdkConfig.canSkipBox()) {
            StringUtils.showToast(LocaleStrings.viewInBox);
            return;
        }

        Intent intent;
        try {
            // The trade id is URI-encoded and a timestamp appended, so each call builds a distinct
            // URI, and a malformed URI surfaces as an unchecked exception to the JavaScript
            // caller.
            intent = Intent.getIntent("a3733://action?tradeId=" + Uri.encode(tradeId) + "&millis=" + System.currentTimeMillis());
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        if (!LaunchRouter.needsPackageQuery()) {
            LaunchRouter.startIntentFromList(mCtx, intent, 0);
        } else {
            String packageName = GamePackageRegistry.findInstalledGamePackage();
            if (TaskItem
                .isAppInstalled(GameSDK.defaultSDK().getContext(), packageName)) {
                // Installed versions below 1702 are routed through fetchClassThenLaunch with the
                // game id and 4 instead of the intent, and newer ones receive the intent inside
                // that package.
                if (AppInfo.getVersionCode(mCtx, packageName) < 1702) {
                    LaunchRouter
                        .fetchClassThenLaunch(mCtx, SdkConfig.getInstance().gameId, 4);
                } else {
                    LaunchRouter.startIntentInPackage(mCtx, intent, packageName, true);
                }
            } else {
                // Without the game app installed, the download URL is opened instead.
                TaskItem.launchUri(GameSDK.defaultSDK().getContext(),
                    ActivityAction.getDownloadUrl(), null, true);
            }
        }
    }

    @JavascriptInterface
    public void sendEmail(String email) {
        AppInfo.sendEmail(getContext2(), email, "", "");
    }

    @JavascriptInterface
    public void openUrl(String url) {
        // Both openUrl overloads end in openInBrowser; this one passes a null hint.
        openUrl(url, null);
    }

    @JavascriptInterface
    public void openUrl(String url, String errHint) {
        openInBrowser(url, errHint);
    }

    @JavascriptInterface
    public boolean openInBrowser(String mLoadingUrl, String errorHint) {
        Logger.log("openInBrowser", mLoadingUrl);
        // The last flag is true only for a null hint, so an empty hint clears the flag yet still
        // shows no dialog on failure.
        boolean success = TaskItem
            .launchUri(getContext2(), mLoadingUrl, null, errorHint == null);
        // A failed launch with a non-empty hint shows it in a dialog, and the false result still
        // reaches JavaScript.
        if (!success && !TextUtils.isEmpty(errorHint)) {
            new MessageDialog(getContext2())
                .setTitleMessage(LocaleStrings.promptTitle, errorHint, "").show();
        }
        return success;
    }

    @JavascriptInterface
    public void openInBrowser(String mLoadingUrl) {
        Logger.log("openInBrowser", mLoadingUrl);
        openInBrowser(mLoadingUrl, null);
    }

    @JavascriptInterface
    public boolean checkInstall(String packname) {
        return TaskItem.isAppInstalled(getContext2(), packname);
    }

    @JavascriptInterface
    public String getModel() {
        Logger.log("getModel");
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getFrom() {
        Logger.log("getFrom");
        return "3";
    }

    @JavascriptInterface
    public void goToGame(String pkg) {
        Context currentActivity = GameSDK.defaultSDK().getActivityContext();
        // Without a current activity the call is silently ignored.
        if (currentActivity != null) {
            Logger.log("goToGame", pkg);
            LaunchRouter.fetchClassThenLaunch(currentActivity, pkg, 0);
        }
    }

    /**
     * Does nothing here; BoxJSBradge overrides it to store the flag.
     */
    @JavascriptInterface
    public void sendOpen(boolean arg0) {
    }

    @JavascriptInterface
    public void updateSession() {
    }

    @JavascriptInterface
    public void openInNewWindow(String arg0) {
    }

    @JavascriptInterface
    public void showLoadingDialog() {
        LoadingDialogs.show(getContext2());
    }

    @JavascriptInterface
    public void showLoadingDialog(String msg) {
        LoadingDialogs.showWithMessage(getContext2(), msg);
    }

    @JavascriptInterface
    public void dismissLoadingDialog() {
        // Dismissal goes through the handler, while both show overloads call the dialog helper
        // directly.
        handler.post(new DismissLoadingTask(this));
    }

    @JavascriptInterface
    public void openApp(String packName) {
        try {
            Logger.log("open app", packName);
            // A package without a launcher entry yields a null intent, so addFlags throws and the
            // catch shows the appNotFound toast.
            Intent intent = getContext2().getPackageManager()
                .getLaunchIntentForPackage(packName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtils.isEmpty(packName)) {
                intent.setPackage(packName);
            }
            getContext2().startActivity(intent);
        } catch (Exception e) {
            StringUtils.showToast(LocaleStrings.appNotFound);
            Logger.logException(e);
        }
    }

    @JavascriptInterface
    public void showActivityByAction(String action) {
        // The action JSON is parsed later on the handler thread, so a bad string never throws back
        // into JavaScript.
        handler.post(new LaunchActionTask(this, action));
    }

    @JavascriptInterface
    public void showActivityAd(int adType) {
        Logger.log("showActivityAd", "" + adType);
        handler.post(new LoadPopupsTask(this, adType));
    }

    // Context the bridge uses to start activities and show dialogs.
    abstract Context getContext2();

    static class ToastTask implements Runnable {

        private BaseJSBridge bridge;
        private String msg;

        ToastTask(BaseJSBridge bridge, String msg) {
            this.bridge = bridge;
            this.msg = msg;
        }

        @Override
        public void run() {
            StringUtils.showToast(msg);
        }
    }

    static class DismissLoadingTask implements Runnable {

        private BaseJSBridge bridge;

        DismissLoadingTask(BaseJSBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void run() {
            LoadingDialogs.dismiss();
        }
    }

    /**
     * Runnable that turns a JSON action string into an ActivityAction and dispatches it from the
     * bridge's context.
     */
    static class LaunchActionTask implements Runnable {

        private BaseJSBridge bridge;
        private String action;

        LaunchActionTask(BaseJSBridge bridge, String action) {
            this.bridge = bridge;
            this.action = action;
        }

        @Override
        public void run() {
            try {
                // Null or empty actions are dropped before parsing.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                try {
                    String action1 = this.action;
                    Log.d("showActivityByAction", action1);
                    // A parse error or a failure while building or dispatching is logged with the
                    // raw string and swallowed.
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

    static class LoadPopupsTask implements Runnable {

        private BaseJSBridge bridge;
        private int adType;

        LoadPopupsTask(BaseJSBridge bridge, int adType) {
            this.bridge = bridge;
            this.adType = adType;
        }

        @Override
        public void run() {
            try {
                Activity mContext = null;
                // The bridge's own context is used when it is an Activity, otherwise the SDK's
                // activity context; if that is not an Activity the cast throws and the outer catch
                // drops the request.
                if (bridge.getContext2() instanceof Activity) {
                    mContext = (Activity) bridge.getContext2();
                } else {
                    mContext = (Activity) GameSDK.defaultSDK().getActivityContext();
                }
                // adType is passed as both type arguments.
                PopupAdManager.getInstance().loadPopups(mContext, adType, adType);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
