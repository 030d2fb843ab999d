/*
 * Keeps the logged-in player's profile in one eagerly created singleton, which Account.isSuAccount
 * also reads. parse fills it from the server's user object and copies a non-empty avatar into the
 * stored account through SdkBootstrap, while clear resets the identity and membership fields. A
 * null object or a parse failure sets isLoggedIn to false. parse only writes fields, so values
 * from an earlier parse stay until they are overwritten.
 */
package com.c3733.sdk.core.model;

import android.text.TextUtils;

import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.SdkBootstrap;

import com.game.sdk.core.StringUtils;

import org.json.JSONObject;

public final class UserInfo {
    public String avatar;
    public String username;
    public String nickname;
    private String userId;
    public String mobile;
    public String ptb;
    public boolean isOfficial;
    public int authStatus;
    public boolean isLoggedIn;
    public String securityPwdMsg;
    public boolean isSvip;
    public long svipTime;
    private int cwkRemainDays;
    private int isCwkMember;
    private int sqkRemainDays;
    private int isSqkMember;
    public String sqkDayText;
    public String sqkIcon;
    public String gold; //元宝数量
    private String svipSubtitle; //SVIP 副标题
    public String svipZhekouTxt; //SVIP 游戏折扣文本
    public String avatarPendant; //头像挂件
    /** The player's own ad_report switch (TrackingManager). */
    public StringUtils reportConfig;

    private static final UserInfo INSTANCE = new UserInfo();

    private UserInfo() {}
    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public static void parse(JSONObject userInfo) {
        if (userInfo == null) {
            // Only the login flag changes here; profile fields from the previous parse remain.
            INSTANCE.isLoggedIn = false;
            Logger.d("parseUserInfo", "userInfo is null");
            return;
        }

        try {
            INSTANCE.securityPwdMsg = userInfo.optString("security_pwd_msg");
            String headImg = userInfo.optString("avatar");
            INSTANCE.avatar = headImg;
            INSTANCE.username = userInfo.optString("username");
            INSTANCE.nickname = userInfo.optString("nickname");
            INSTANCE.userId = userInfo.optString("user_id");
            INSTANCE.mobile = userInfo.optString("mobile");
            INSTANCE.ptb = userInfo.optString("ptb");
            String isOfficial = userInfo.optString("is_official");
            // Accepts "true" or "1" as text; any other value, or a missing key, gives false.
            INSTANCE.isOfficial = "true".equals(isOfficial) || "1".equals(isOfficial);
            INSTANCE.authStatus = 0;
            // isLoggedIn turns true before the remaining reads; the catch below sets it back to
            // false if any later step throws, the account save included.
            INSTANCE.isLoggedIn = true;

            INSTANCE.authStatus = userInfo.optInt("auth_status");

            INSTANCE.isSvip = userInfo.optBoolean("is_svip");
            // svipTime is updated only for SVIP players; otherwise it keeps the previous value.
            if (INSTANCE.isSvip) {
                INSTANCE.svipTime = userInfo.optLong("sviptime");
            }

            INSTANCE.cwkRemainDays = userInfo.optInt("cwk_remain_days");
            INSTANCE.isCwkMember = userInfo.optInt("is_cwk_member");

            INSTANCE.sqkRemainDays = userInfo.optInt("sqk_remain_days");
            INSTANCE.isSqkMember = userInfo.optInt("is_sqk_member");
            INSTANCE.sqkDayText = userInfo.optString("sqk_day_text");
            INSTANCE.sqkIcon = userInfo.optString("sqk_icon");

            INSTANCE.gold = userInfo.optString("gold");
            INSTANCE.svipSubtitle = userInfo.optString("svip_subtitle");
            INSTANCE.svipZhekouTxt = userInfo.optString("svip_zhekou_txt");
            INSTANCE.avatarPendant = userInfo.optString("avatar_pendant");
            INSTANCE.reportConfig = new StringUtils(userInfo.optJSONObject("ad_report"));

            // The stored account with the same user id gets the new avatar and is saved again, but
            // only when that avatar is not empty.
            Account account = SdkBootstrap.findAccount(INSTANCE.userId);
            if (account != null) {
                if (!TextUtils.isEmpty(headImg)) {
                    account.avatar = headImg;
                    SdkBootstrap.saveAccount(account);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
            INSTANCE.isLoggedIn = false;
        }
    }

    /**
     * Resets identity, login, SVIP and membership fields; ptb becomes "0" rather than null.
     */
    public static void clear() {
        INSTANCE.avatar = null;
        INSTANCE.username = null;
        INSTANCE.nickname = null;
        INSTANCE.userId = null;
        INSTANCE.mobile = null;
        INSTANCE.ptb = "0";
        INSTANCE.isOfficial = false;
        INSTANCE.authStatus = 0;
        INSTANCE.isLoggedIn = false;
        INSTANCE.isSvip = false;
        INSTANCE.svipTime = 0;
        INSTANCE.cwkRemainDays = 0;
        INSTANCE.isCwkMember = 0;
        INSTANCE.sqkRemainDays = 0;
        INSTANCE.isSqkMember = 0;
    }

    public String toString() {
        // Joins key=value pairs with &, for example success=true&username=...&sqk_icon=....
        return "success=" + isLoggedIn + "&username=" + username + "&nickname=" + nickname + "&user_id=" + userId + "&mobile=" + mobile + "&ptb=" + ptb + "&auth_status=" + authStatus+"&sqk_icon="+sqkIcon;
    }
}
