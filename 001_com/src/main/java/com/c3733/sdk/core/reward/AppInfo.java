package com.c3733.sdk.core.reward;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.c3733.sdk.core.model.Account;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Device, package and system helpers.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Today as yyyy-MM-dd in the device time zone. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The logged-in user's token, "" when nobody is logged in. */
    public static String getToken() {
        Account account = CoreApi.getUserInfo();
        return account == null || account.alias == null ? "" : account.alias;
    }

    /** A fresh random id; SdkConfig.getUuid stores the first one. */
    public static String getUuid(Context context) {
        return UUID.randomUUID().toString();
    }

    @SuppressWarnings("deprecation")
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) return info.getMacAddress();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return "02:00:00:00:00:00";
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /** -1 when the package is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /** MD5 (hex) of the package's first signing certificate, "" when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) return "";
            return StringUtils.digest(signatures[0].toCharsString());
        } catch (Exception e) {
            return "";
        }
    }

    /** Android 13+ wants RECEIVER_EXPORTED/NOT_EXPORTED given when registering a receiver. */
    public static boolean needsReceiverFlag(Context context) {
        return Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33;
    }

    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void sendEmail(Context context, String email, String subject, String text) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /** A gift code is put on the clipboard when its card is opened. */
    public static void openClass(Context context, String code) {
        copyToClipboard(context, code);
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(windowToken, 0);
    }
}
