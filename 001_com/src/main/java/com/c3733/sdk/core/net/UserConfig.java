/*
 * Parses the per-user configuration, including the flags that popup conditions check, and provides
 * the feedback page address. Parsing sits inside a catch of Throwable, so a failure part way
 * through leaves the remaining fields at their defaults.
 */
package com.c3733.sdk.core.net;

import org.json.JSONObject;

/**
 * 用户配置表
 *
 */
public class UserConfig {
    public boolean isMoneyCard; //是否有会员卡
    public boolean isSign; //是否签到
    /**
     * True by default both here and in the optBoolean fallback, so a missing object or key counts
     * as the latest version.
     */
    public boolean latestVersion = true; //是否最新版本
    public boolean isSvip;   //是否svip
    public String gameId;
    public String gameType;
    public double sumTime;
    public int grade;
    // Popup conditions (PopupAdManager.checkCondition)
    public boolean firstRegister;
    public boolean firstLogin;
    public boolean firstRecharge;
    public boolean neverRecharge;
    public String userLevel;
    public String ageGroup;
    public double totalConsume;
    public int repeatCount;


    public UserConfig(JSONObject json) {
        // A null json keeps the defaults: latestVersion true, other booleans false, numbers 0 and
        // strings null.
        if (json != null) {
            try {
                isMoneyCard = json.optBoolean("is_money_card");
                isSvip = json.optBoolean("is_svip");
                isSign = json.optBoolean("is_sign");
                latestVersion = json.optBoolean("is_latest_version",true);
                gameType = json.optString("game_type","");
                gameId = json.optString("game_id","");
                // sum_time and total_consume become 0 when missing or not numeric.
                sumTime = json.optDouble("sum_time",0);
                grade = json.optInt("grade",0);
                firstRegister = json.optBoolean("first_register");
                firstLogin = json.optBoolean("first_login");
                firstRecharge = json.optBoolean("first_recharge");
                neverRecharge = json.optBoolean("never_recharge");
                userLevel = json.optString("user_level");
                ageGroup = json.optString("age_group");
                totalConsume = json.optDouble("total_consume", 0);
                repeatCount = json.optInt("repeat_count");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    public static String getFeedbackUrl() {
        // getHost is joined with a path that starts with a slash.
        return ServerConfig.getInstance().getHost() + "/h5/html/feedback";
    }


    @Override
    public String toString() {
        // Only the four boolean flags are printed.
        return "BeanAdUserConfig{" +
                "is_money_card='" + isMoneyCard + '\''+
                "is_sign='" + isSign + '\''+
                "is_latest_version='" + latestVersion + '\'' +
                "is_svip='" + isSvip +
                "}";
    }
}
