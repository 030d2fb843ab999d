/*
 * Sends SDK page requests to a companion box app, or to the cloud channel when PrefsStore reports
 * cloud mode. Most entry points build an ActivityAction and funnel it into dispatchLaunch. That
 * method rewrites the action for older box versions through normalizeLaunch and packs it into an
 * intent with the game name, package, user alias and orientation. It then starts the installed box
 * package, or tries each registered package in turn through startIntentFromList when packages are
 * not queried. Failures fall back to an install dialog, an upgrade prompt, a toast or the download
 * URL.
 */
package com.c3733.sdk.core.reward;

import com.c3733.sdk.core.support2.GamePackageRegistry;
import com.c3733.sdk.core.support2.GameEntry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.SDKActivity;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.support.ChannelReader;
import com.c3733.sdk.core.manager.CloudBoxManager;
import com.c3733.sdk.core.manager.PayActivityWatcher;
import com.c3733.sdk.core.manager.PrefsStore;
import com.c3733.sdk.core.message.MessageManager;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.widget.dialog.BoxInstallDialog;
import com.c3733.sdk.core.widget.dialog.WebViewDialog;
import com.c3733.sdk.utils.LightBroadcastManager;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LaunchRouter {

    public int action;
    public String title;
    public String icon;
    public String rightText;

    /**
     * A null json leaves action at 0 and the strings null; otherwise missing keys give 0 and empty
     * strings through optInt and optString.
     */
    public LaunchRouter(JSONObject json) {
        if (json == null) return;
        this.action = json.optInt("action");
        this.title = json.optString("title");
        this.icon = json.optString("icon");
        this.rightText = json.optString("right_text");
    }


    /**
     * Tries StringUtils.getChannel first, then the gamechannel entry and then the huosdk entry of
     * the installed package file. A throwing first lookup counts as empty, and if no source yields
     * a value the result is the empty string from readChannelFromApk.
     */
    public static String getChannelName(Context context) {
        String str = null;
        try {
            str = StringUtils.getChannel(context);
        } catch (Exception e) { e.printStackTrace(); }
        if (!TextUtils.isEmpty(str)) return str;
        str = readChannelFromApk(context, "META-INF/gamechannel");
        if (TextUtils.isEmpty(str)) str = readChannelFromApk(context, "META-INF/huosdk");
        return str;
    }

    /**
     * Reads the named entry from the app's own installed package file at sourceDir and takes its
     * agentgame value as JSON; unreadable content, bad JSON or a missing key all give an empty
     * string.
     */
    private static String readChannelFromApk(Context context, String zipPath) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String content = FileUtils.readZipEntryText(sourceDir, zipPath);
        String channel = "";
        try {
            channel = new JSONObject(content).getString("agentgame");
        } catch (Exception e) { Logger.logError(e); }
        return channel;
    }

    public static void broadcastLogout() {
        Intent intent = new Intent("action.logout");
        LightBroadcastManager.getInstance().sendBroadcast(intent);
    }


    /**
     * Both welfare entry points come here, type 0 for the center and 1 for the exchange; on box
     * versions below 4306, normalizeLaunch later maps code 30 with webUrl Welfare to 1014 for type
     * 1 and to 5000 otherwise.
     */
    private static void openWelfarePage(Context context, int type) {
        ActivityAction action = new ActivityAction();
        action.actionCode = 30;
        action.webUrl = "Welfare";
        action.type = type;
        dispatchLaunch(context, action, true);
    }

    public static void openPage(Context context, int action, boolean inline) {
        openPageWithExtra(context, action, inline, "", "");
    }

    /**
     * text goes to the ActivityAction constructor and extra travels as extraId; dispatch always
     * uses byActionParams true, so the extras-based intent is tried first.
     */
    public static void openPageWithExtra(Context context, int action, boolean inline,
                                          String text, String extra) {
        ActivityAction at = new ActivityAction(action, text);
        at.extraId = extra;
        at.inline = inline;
        dispatchLaunch(context, at, true);
    }

    /**
     * Tries the packages registered in GamePackageRegistry one by one from index id, recursing to
     * id + 1 after each failed start; only when the last one fails does it show the install
     * dialog. For a list [A, B] and id 0, A fails and then B fails, and since id equals size - 1
     * the dialog appears. A null intent, an empty list or an out-of-range id returns silently with
     * no dialog.
     */
    public static void startIntentFromList(Context context, Intent intent, int id) {
        List<String> list = GamePackageRegistry.getInstance().getGamePackages();
        if (intent == null || list == null || list.isEmpty()
                || id < 0 || id > list.size() - 1) return;
        // Passing false suppresses the per-package toast, so a run through several packages shows
        // at most the final dialog. setPackage is applied to the same intent each time, so each
        // attempt overwrites the previous target.
        if (startIntentInPackage(context, intent, list.get(id), false)) return;
        boolean exhausted = (id == list.size() - 1);
        if (exhausted) {
            new BoxInstallDialog(context).showDialog();
            return;
        }
        startIntentFromList(context, intent, id + 1);
    }

    public static void dispatchLaunch(Context context, ActivityAction action,
                                        boolean byActionParams) {
        if (context == null || action == null) return;
        try {
            // Cloud mode returns before normalizeLaunch, so the cloud side receives the action
            // without tag stripping or legacy code rewrites.
            if (PrefsStore.getInstance().isCloudEnabled()) {
                CloudMenuItem.sendMessage(context, action);
                return;
            }
            // normalizeLaunch changes the action object in place before it is serialized, so the
            // caller's object is changed as well.
            normalizeLaunch(action);
            if (SdkConfig.canSkipBox()) {
                StringUtils.showToast(LocaleStrings.claimInBox);
                return;
            }
            Intent implicit = null;
            try {
                // The title sent as t prefers nextPageTitle and falls back to text1, which
                // normalizeLaunch has already stripped of tags.
                String t = !TextUtils.isEmpty(action.nextPageTitle) ? action.nextPageTitle : action.text1;
                Account currentUserInfo = CoreApi.getUserInfo();
                // The extras form gets no action or package here; both are set only on the box
                // path below. If building throws, this form can leave a partly filled Intent,
                // while the URI form leaves implicit null.
                if (byActionParams) {
                    implicit = new Intent();
                    implicit.putExtra("gameName", TaskItem.getAppName(GameSDK.defaultSDK().getContext()));
                    implicit.putExtra("pn", context.getPackageName());
                    implicit.putExtra("inl", action.inline);
                    implicit.putExtra("fromCloud", PrefsStore.getInstance().isCloudEnabled());
                    implicit.putExtra("tk", (currentUserInfo == null) ? "" : currentUserInfo.alias);
                    implicit.putExtra("action", URLEncoder.encode(action.toJson(), "UTF-8"));
                    // isPortrait compares the system display's width and height, so a square
                    // display reports false.
                    implicit.putExtra("isPortrait", SignInReward.isPortrait());
                    implicit.putExtra("isLaunchFromSdk", true);
                } else {
                    // The URI form carries the same values as query parameters and adds ac, t, wu
                    // and ei; Intent.parseUri then builds an intent whose data is this a3733 URI.
                    StringBuilder sb = new StringBuilder("a3733://launch?");
                    sb.append("gameName=").append(TaskItem.getAppName(GameSDK.defaultSDK().getContext())).append("&");
                    sb.append("pn=").append(context.getPackageName()).append("&");
                    sb.append("inl=").append(action.inline).append("&");
                    sb.append("fromCloud=").append(PrefsStore.getInstance().isCloudEnabled()).append("&");
                    sb.append("tk=").append((currentUserInfo == null) ? "" : currentUserInfo.alias).append("&");
                    sb.append("action=").append(URLEncoder.encode(action.toJson(), "UTF-8")).append("&");
                    sb.append("ac=").append(action.actionCode).append("&");
                    // t and ei are encoded like action and wu.
                    sb.append("t=").append(URLEncoder.encode(String.valueOf(t), "UTF-8")).append("&");
                    sb.append("wu=").append(URLEncoder.encode(action.webUrl, "UTF-8")).append("&");
                    sb.append("ei=").append(URLEncoder.encode(String.valueOf(action.extraId), "UTF-8"));
                    implicit = Intent.parseUri(sb.toString(), 0);
                }
            } catch (Throwable e) { e.printStackTrace(); }

            // When needsPackageQuery is false, no installed-package lookup is done, and the intent
            // is tried against each registered package starting at index 0.
            if (!needsPackageQuery()) {
                startIntentFromList(context, implicit, 0);
                return;
            }
            String boxPackage = GamePackageRegistry.findInstalledGamePackage();
            if (TextUtils.isEmpty(boxPackage)) {
                new BoxInstallDialog(context).showDialog();
                return;
            }
            // A box with a version code below 4000 is only opened, together with an upgrade toast,
            // and does not receive the action.
            if (AppInfo.getVersionCode(context, boxPackage) < 4000) {
                TaskItem.openApp(GameSDK.defaultSDK().getContext(), boxPackage);
                StringUtils.showToast(LocaleStrings.upgradeBoxPrompt);
                return;
            }
            if (byActionParams) {
                try {
                    // In this branch implicit is null only when building threw before the Intent
                    // was created.
                    if (implicit == null) {
                        StringUtils.showToast(LocaleStrings.boxVersionTooLow);
                        return;
                    }
                    // The intent is aimed at the box through the com.3733.action.sdk2box action
                    // and the box's package.
                    implicit.setAction("com.3733.action.sdk2box");
                    implicit.addCategory("android.intent.category.DEFAULT");
                    implicit.setPackage(boxPackage);
                    implicit.addFlags(0x20000000);
                    implicit.addFlags(0x10000);
                    implicit.addFlags(0x400);
                    implicit.addFlags(0x20000);
                    context.startActivity(implicit);
                } catch (Exception e) {
                    // If the explicit start throws, the action is dispatched once more in URI
                    // form; that second call takes the else branch below and cannot recurse again.
                    dispatchLaunch(context, action, false);
                    e.printStackTrace();
                }
            } else {
                // The URI form shows the version-too-low toast when the intent is null or when the
                // start throws.
                startIntentInPackage(context, implicit, boxPackage, true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SDKActivity with the target class name in proxy_type; NEW_TASK lets a non-Activity
     * context start it.
     */
    public static void startProxyActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, SDKActivity.class);
        intent.putExtra("proxy_type", cls.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Each map entry becomes a string extra beside proxy_type; extras must not be null.
     */
    public static void startProxyActivityWithExtras(Context context, Class<?> cls, Map<String, String> extras) {
        Intent intent = new Intent(context, SDKActivity.class);
        intent.putExtra("proxy_type", cls.getName());
        for (String key : extras.keySet()) {
            intent.putExtra(key, extras.get(key));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The class id request is asynchronous, and ClassIdCallback performs the launch when the reply
     * arrives.
     */
    public static void fetchClassThenLaunch(Context context, String classId, int pending) {
        requestClassId(context, classId);
    }

    /**
     * The millis argument reaches only the cloud path, as action code 13; the URI sent to the box
     * carries the current time instead.
     */
    public static void openActionUrl(Context context, String url, String millis) {
        if (PrefsStore.getInstance().isCloudEnabled()) {
            CloudMenuItem.sendMessage(context, new ActivityAction(13, url, millis));
            return;
        }
        if (SdkConfig.canSkipBox()) {
            StringUtils.showToast(LocaleStrings.viewInBox);
            return;
        }
        Intent intent;
        try {
            String str = "a3733://action?url=" + Uri.encode(url) + "&millis=" + System.currentTimeMillis();
            // A malformed URI is rethrown unchecked instead of being shown to the user.
            intent = Intent.getIntent(str);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        if (!needsPackageQuery()) {
            startIntentFromList(context, intent, 0);
            return;
        }
        String box = GamePackageRegistry.findInstalledGamePackage();
        if (!TextUtils.isEmpty(box)) {
            startIntentInPackage(context, intent, box, true);
            return;
        }
        // This point is reached when package queries are allowed but no box is found; the download
        // URL is opened and the view-in-box toast shown.
        TaskItem.openUri(GameSDK.defaultSDK().getContext(), ActivityAction.getDownloadUrl());
        StringUtils.showToast(LocaleStrings.viewInBox);
    }

    public static void openWebDialog(Context context, String title, String url, byte[] postData) {
        // An empty url only shows a toast; postData is passed to the dialog as given.
        if (StringUtils.isEmpty(url)) {
            StringUtils.showToast(LocaleStrings.urlEmpty);
            return;
        }
        WebViewDialog dialog = new WebViewDialog(context);
        dialog.setTitle(title);
        dialog.setUrl(url);
        dialog.setPostData( postData );
        dialog.show();
    }


    /**
     * Strips HTML-like tags from text1, so "<b>Gold</b> x2" becomes "Gold x2". A box version of 0,
     * meaning no box was found or the lookup failed, skips every rewrite below.
     */
    private static void normalizeLaunch(ActivityAction action) {
        if (!TextUtils.isEmpty(action.text1)) {
            action.text1 = action.text1.replaceAll("<[^>]+>", "");
        }
        int boxVersion = getBoxVersionCode();
        try {
            // Box versions below 4306 get legacy action codes and only 3733 hosts as target
            if (boxVersion != 0 && boxVersion < 4306) {
                if (action.actionCode == 30) {
                    if ("WelfareGoldCoinExchange".equals(action.webUrl)) {
                        action.actionCode = 5001;
                    } else if ("Welfare".equals(action.webUrl)) {
                        if (action.type == 1) {
                            action.actionCode = 1014;
                        } else {
                            action.actionCode = 5000;
                        }
                    }
                }
                // The host check also clears values without a host: Uri.parse("Welfare") has none.
                // So a Welfare action already mapped to 5000 reaches the old box with an empty
                // webUrl. Code 13 becomes 46 when its URL is dropped.
                if (!TextUtils.isEmpty(action.webUrl)) {
                    Uri uri = Uri.parse(action.webUrl);
                    if (uri == null || uri.getHost() == null || !uri.getHost().contains("3733")) {
                        action.webUrl = "";
                        if (action.actionCode == 13) {
                            action.actionCode = 46;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure partway keeps any code already rewritten and only clears webUrl.
            action.webUrl = "";
        }
    }

    /**
     * Returns true only when startActivity did not throw. The passed intent is changed: a flag is
     * added and its package is set to packageName. The toast appears only when
     * showBoxVersionTooLow is true.
     */
    public static boolean startIntentInPackage(Context context, Intent intent, String packageName, boolean showBoxVersionTooLow) {
        boolean result = false;
        if (intent == null) {
            if (showBoxVersionTooLow) {
                StringUtils.showToast(LocaleStrings.boxVersionTooLow);
            }
        } else {
            try {
                intent.addFlags(0x10000000);
                intent.setPackage(packageName);
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                Logger.logError(e);
                if (showBoxVersionTooLow) {
                    StringUtils.showToast(LocaleStrings.boxVersionTooLow);
                }
            }
        }
        return result;
    }

    /**
     * Order is MessageManager, then ChannelReader, then the cloud channel, then agentId. From
     * agentId, the last "_" segment is prefixed with "cps", e.g. "abc_123" becomes "cps123". An
     * empty agentId, "default" in any case, or no usable underscore ("abc" or "abc_") gives
     * "empty". The result is never empty.
     */
    public static String getSdkChannel() {
        String agentId = DeviceInfoCollector.getInstance().agentId;
        String channelNo = MessageManager.getInstance().getChannel();
        if (TextUtils.isEmpty(channelNo)) {
            channelNo = ChannelReader.getInstance().getChannel(GameSDK.defaultSDK().getContext());
        }
        if (TextUtils.isEmpty(channelNo)) {
            channelNo = CloudBoxManager.getInstance().getCloudChannel();
        }
        if (TextUtils.isEmpty(channelNo)) {
            if (StringUtils.isEmpty(agentId) || "default".equalsIgnoreCase(agentId)) {
                channelNo = "empty";
            } else {
                try {
                    String[] channelArray = agentId.split("_");
                    if (channelArray == null || channelArray.length == 1) {
                        channelNo = "empty";
                    } else {
                        // Only the last segment is kept, so "a_b_42" gives "cps42".
                        String channel = channelArray[channelArray.length - 1];
                        channelNo = "cps" + channel;
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                    channelNo = "empty";
                }
            }
        }
        return channelNo;
    }

    public static void openWelfareCenter(Context context) {
        openWelfarePage(context, 0);
    }

    /**
     * The caller's extra travels as the callback's classId into action.extraId. The fetched id goes
     * into action.classId.
     */
    private static void requestClassId(Context context, String extra) {
        String gameId = SdkConfig.getInstance().gameId;
        ClassIdCallback cb = new ClassIdCallback(extra, context);
        // The reply arrives later in ClassIdCallback; nothing is launched here.
        ApiClient.getGameClassId(gameId, cb);
    }

    /**
     * Unlike openActionUrl, this has no cloud check and sends no action. Without package queries
     * it sends a bare a3733 action URI with the current time through the registered packages;
     * otherwise it opens the installed box, or the download URL if none is found.
     */
    public static void launchDefaultAction() {
        if (SdkConfig.canSkipBox()) {
            StringUtils.showToast(LocaleStrings.viewInBox);
            return;
        }
        Context context = GameSDK.defaultSDK().getContext();
        if (!needsPackageQuery()) {
            Intent intent;
            try {
                String str = "a3733://action?millis=" + System.currentTimeMillis();
                intent = Intent.getIntent(str);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
            startIntentFromList(context, intent, 0);
            return;
        }
        String box = GamePackageRegistry.findInstalledGamePackage();
        // The package found is also checked with isAppInstalled before it is opened.
        if (!StringUtils.isEmpty(box) && TaskItem.isAppInstalled(context, box)) {
            TaskItem.openApp(context, box);
            return;
        }
        TaskItem.openUri(context, ActivityAction.getDownloadUrl());
    }

    public static void openWelfareExchange(Context context) {
        openWelfarePage(context, 1);
    }

    /**
     * Gives "1" when a box package is found and "0" otherwise; hasBoxPackage returns the same
     * answer as a boolean.
     */
    public static String getBoxFlag() {
        String boxPackage = GamePackageRegistry.findInstalledGamePackage();
        return !TextUtils.isEmpty(boxPackage) ? "1" : "0";
    }

    public static boolean hasBoxPackage() {
        String boxPackage = GamePackageRegistry.findInstalledGamePackage();
        return !TextUtils.isEmpty(boxPackage);
    }

    /**
     * PayActivityWatcher is unregistered first in every case. In cloud mode it only sends the
     * coupon list refresh and returns, so the process stays alive. Otherwise it finishes the
     * activity if needed and kills the process, even when there is no activity context.
     */
    public static void exitApp() {
        Context context = GameSDK.defaultSDK().getActivityContext();
        PayActivityWatcher.getInstance().unregister();
        if (context != null) {
            boolean cloudEnabled = PrefsStore.getInstance().isCloudEnabled();
            if (cloudEnabled) {
                CloudMenuItem.sendRefreshCouponList(context);
                return;
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * True below API 30 or when the app targets below 30; otherwise true only if
     * QUERY_ALL_PACKAGES is granted. Callers treat false as a signal to skip the installed-package
     * lookup.
     */
    public static boolean needsPackageQuery() {
        return (Build.VERSION.SDK_INT >= 30
                && GameSDK.defaultSDK().getContext().getApplicationInfo().targetSdkVersion >= 30)
                ? GameEntry.hasPermission(GameSDK.defaultSDK().getContext(), "android.permission.QUERY_ALL_PACKAGES")
                : true;
    }

    /**
     * A result of 0 tells normalizeLaunch to leave the action as it is.
     */
    private static int getBoxVersionCode() {
        int versionCode = 0;
        try {
            String boxPackageName = GamePackageRegistry.findInstalledGamePackage();
            versionCode = AppInfo.getVersionCode(GameSDK.defaultSDK().getContext(), boxPackageName);
        } catch (java.lang.Exception e) {
            // falls back to 0 on any failure
        }
        return versionCode;
    }
}
