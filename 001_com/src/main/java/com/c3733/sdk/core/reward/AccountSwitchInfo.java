package com.c3733.sdk.core.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import com.game.sdk.core.SdkConfig;

import org.json.JSONObject;

/**
 * A sub-account ("xiaohao") of the logged-in user that the player can switch to, plus the small
 * static helpers the account pages share.
 */
public class AccountSwitchInfo {
    public long id;
    /** Sub-account nickname. */
    public String name;
    /** Sub-account user name, e.g. "xh_..." */
    public String accountName;
    public String label;
    /** Title of the game the sub-account belongs to. */
    public String title;
    public long lastLoginTime;

    public AccountSwitchInfo() {
    }

    public AccountSwitchInfo(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("nickname", json.optString("name"));
        accountName = json.optString("username");
        label = json.optString("label");
        title = json.optString("title");
        lastLoginTime = json.optLong("last_login_time");
    }

    @Override
    public String toString() {
        return "AccountSwitchInfo{id=" + id + ", name=" + name + ", accountName=" + accountName + "}";
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Web pages show a QR code instead of opening the box when the box can't be reached. */
    public static boolean isQrCodeEnabled() {
        return SdkConfig.canSkipBox();
    }

    /** A saved account logs in by itself only while the network is up. */
    public static boolean canQuickLogin(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(password.trim());
    }

    /** Drops a pull-to-refresh animation left running while the page was hidden. */
    public static void applyRefreshStyle(View refreshLayout) {
        if (refreshLayout != null) refreshLayout.clearAnimation();
    }
}
