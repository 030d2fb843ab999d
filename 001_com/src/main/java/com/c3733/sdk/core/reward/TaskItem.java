/*
 * Holds one task entry read from JSON, with static helpers the task code uses to name the host
 * app, start other apps or URIs, show a notice and check whether the cloud message app is
 * reachable. The two constructors read different key sets: only the first reads "coupon", and only
 * the second stores a group id and reads "icon1", "name" and "reward". The launch helpers report
 * failure through toasts and the logger rather than by throwing.
 */
package com.c3733.sdk.core.reward;

import com.c3733.sdk.core.support2.GamePackageRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.net.PayChannels;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.ui.login.dialog.MessageDialog;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class TaskItem {
    public String name;
    public String title;
    private String text;
    private String icon;
    private String icon1;
    public String sdkIcon;
    private String extraExp;
    public String gold;
    public String coupon;
    public String exp;
    public String reward;
    public String needValue;
    public String groupId;
    public String gameId;
    public String jumpGameId;
    public int ruleId;   // ruleId
    private int count;
    public int finished;
    public int missionLevel;
    private boolean claimed = false;

    /**
     * A null json skips every assignment, so even gameId stays null although gid was passed.
     */
    public TaskItem(JSONObject json, String gid) {
        if (json != null) {
            title = json.optString("title");
            text = json.optString("text");
            gold = json.optString("gold");
            exp = json.optString("exp");
            extraExp = json.optString("extra_exp");
            count = json.optInt("count");
            needValue = json.optString("need_value");
            ruleId = json.optInt("rule_id");
            finished = json.optInt("is_finish");
            icon = json.optString("icon");
            coupon = json.optString("coupon");
            sdkIcon = json.optString("sdk_icon");
            missionLevel = json.optInt("mission_level");
            jumpGameId = json.optString("jump_game_id");
            gameId = gid;
        }
    }

    /**
     * Same null rule as above; groupId is likewise stored only when json is present.
     */
    public TaskItem(JSONObject json, String groupId, String gid) {
        if (json != null) {
            this.groupId = groupId;
            title = json.optString("title");
            text = json.optString("text");
            gold = json.optString("gold");
            exp = json.optString("exp");
            extraExp = json.optString("extra_exp");
            count = json.optInt("count");
            needValue = json.optString("need_value");
            ruleId = json.optInt("rule_id");
            finished = json.optInt("is_finish");
            icon = json.optString("icon");
            icon1 = json.optString("icon1");
            name = json.optString("name");
            reward = json.optString("reward");
            sdkIcon = json.optString("sdk_icon");
            missionLevel = json.optInt("mission_level");
            jumpGameId = json.optString("jump_game_id");
            gameId = gid;
        }
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
            // loadLabel returns the manifest label, or the package name when none is set, which
            // the check below catches.
            appName = (String) applicationInfo.loadLabel(packageManager);
            // fall back to the "app_name" resource when the label is just the package name
            if (appName.equals(context.getPackageName())) {
                // getIdentifier returns 0 when this package has no string resource named app_name,
                // which selects the LocaleStrings fallback.
                int iconResource = context.getResources().getIdentifier("app_name", "string",
                        context.getPackageName());
                if (iconResource != 0) {
                    appName = context.getString(iconResource);
                } else {
                    appName = LocaleStrings.gameName;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the method returns an empty string.
            e.printStackTrace();
        }
        return appName;
    }

    public double getGroupValue() {
        return StringUtils.toDouble(groupId);
    }

    public double getNeedAmount() {
        return StringUtils.toDouble(needValue);
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public static void showNoticeDialog() {
        // When the text from PayChannels.getNoticeText is empty, a toast is shown instead of the
        // dialog.
        String qqGroup = PayChannels.getNoticeText();
        if (!TextUtils.isEmpty(qqGroup)) {
            new MessageDialog(GameSDK.defaultSDK().getActivityContext())
                    .setTitleMessage(LocaleStrings.warmTip, qqGroup, LocaleStrings.iKnow).show();
        } else {
            StringUtils.showToast(LocaleStrings.contactServiceHint);
        }
    }

    public static void openApp(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            StringUtils.showToast(LocaleStrings.packageNameEmpty);
            return;
        }
        Intent intent;
        try {
            Logger.debug("open app", packageName);
            PackageManager pm = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // addFlags then throws and the catch below shows the app-not-found toast.
            intent = pm.getLaunchIntentForPackage(packageName);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            StringUtils.showToast(LocaleStrings.appNotFound);
            Logger.error(e);
        }
    }

    public static boolean launchUri(Context context, String uri, String pkg, boolean toast) {
        try {
            Logger.debug("open url", uri);
            // parseUri is called with no flags; a string it cannot parse throws
            // URISyntaxException, which gets its own toast below.
            Intent data = Intent.parseUri(uri, 0);
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An empty pkg leaves the intent unrestricted, so any app whose filter matches may
            // handle it.
            if (!StringUtils.isEmpty(pkg)) {
                data.setPackage(pkg);
            }
            context.startActivity(data);
            return true;
        } catch (URISyntaxException e) {
            if (toast) StringUtils.showToast(LocaleStrings.uriParseFailed);
            Logger.error(e);
        } catch (Exception e) {
            if (toast) StringUtils.showToast(LocaleStrings.appNotFound);
            Logger.error(e);
        }
        // false means nothing was started.
        return false;
    }

    public static boolean openUri(Context context, String uri) {
        return launchUri(context, uri, null, true);
    }

    public static boolean isCloudMsgAvailable(Context context) {
        final String pkg = GamePackageRegistry.findInstalledGamePackage();
        // The registered game package counts only when its version code is at least 1154; either
        // that or the cloud message package being installed makes the result true.
        boolean installed = !TextUtils.isEmpty(pkg) && AppInfo.getVersionCode(context, pkg) >= 1154;
        boolean cloudMsgInstalled = isAppInstalled(context, "com.xm.sqss.cloudmsg");
        return installed || cloudMsgInstalled;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getApplicationInfo throws when the package is absent; any exception counts as not
            // installed.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
