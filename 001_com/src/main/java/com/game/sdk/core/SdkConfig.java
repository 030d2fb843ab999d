/*
 * Holds the game SDK's settings in two places: a singleton whose fields are filled from a server
 * JSON response, and a preferences store named "sdk_config" reached through static getters and
 * setters. applyConfig and applyHwLoginFlags copy values from a JsonResponse into the singleton,
 * and other code reads them through getInstance(). The static accessors persist login details, UI
 * flags, floating-window positions and once-per-day markers, which are compared with
 * AppInfo.getTodayDate(). The uuid, MAC address and update-lib version are computed on first
 * request and cached afterwards. The password and auth token are written only after passing
 * through StringUtils.encrypt.
 */
package com.game.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AppInfo;
import com.c3733.sdk.core.reward.CloudMenuItem;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.PermissionUtils;
import com.c3733.sdk.core.reward.SignInReward;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.screenrecord.utils.BoxItem;
import com.c3733.sdk.entity.Version;
import com.c3733.sdk.utils.PreferenceHelper;
import com.c3733.sdk.utils.SDKUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏sdk配置信息
 */
public final class SdkConfig {
    /**
     * Captured once, when the class is first initialized, so it holds whatever the SDK returned at
     * that moment; the mark methods, getUuid, getMacAddress and getRsaKey fetch the context again
     * on each call instead.
     */
    private static Context context = GameSDK.defaultSDK().getContext();
    /**
     * Eager singleton returned by getInstance(); its fields keep their declared defaults until
     * applyConfig runs.
     */
    private static final SdkConfig instance = new SdkConfig();
    public StringUtils adReport;
    public String underagePrivacyUrl;
    public String paySuccessUrl;
    public String paySuccessImg;
    public int smsLogin;
    public int emailLogin;
    /**
     * This list, questionList and exitPopList are cleared and refilled in place by applyConfig
     * rather than replaced, so a reference taken earlier sees the new entries.
     */
    public List<BoxItem> boxNameList = new ArrayList<>();
    public List<PermissionUtils> questionList = new ArrayList<>();
    public int timeoutSecond;
    public boolean firstOpenReg;
    private String svipDesc;
    private String sqkDesc;
    public String floatingBall;
    public String ptbUrl;
    public String redeemItems;
    private String goldUrl;
    public String svipUrl;
    public String sqkUrl;
    public String cwkUrl;
    public String moreUrl;
    public String kefuUrl;
    public String kefuChatUrl;
    public String feedbackUrl;
    public String recycleUrl;
    /**
     * The empty-string defaults avoid null before applyConfig; afterwards these hold optString
     * results, which are "" when the key is absent.
     */
    public String touchEnabled = "";
    public String speedUpExplain = "";
    public String state;
    private int checkLanguage;
    public String gameId;
    public boolean illegal;
    public boolean quickRegEnabled;
    /**
     * 是否启用加速功能
     */
    public boolean speedUpEnabled = false;
    public int requireBind = 2;
    public boolean reserved;
    public long recordTime;
    public boolean gameIsNews;
    public boolean accessTrackingIo;
    /**
     * Filled lazily by getUpdateLibVersion().
     */
    private Version updateLibVersion;
    /**
     * Stays null when the response has no usable "speed_config"; applyConfig also tries parsing it
     * from a string.
     */
    private JSONObject speedConfig;
    public boolean hwEnabled;
    public boolean bangEmail;
    public String gameScriptSoZipUrl;
    public String gameScriptSoZipTip;
    public String boxDownUrl;
    private List<CloudMenuItem> exitPopList = new ArrayList<>();
    public long firstTime;
    public boolean sdkMediumIo;

    private SdkConfig() {
    }

    /**
     * Defaults to true; hideFullscreenTip writes false to the same key.
     */
    public static boolean isShowToOpenFullscreen() {
        return PreferenceHelper.readBoolean(context, "sdk_config",
                "show_to_open_fullscreen", true);
    }

    public static boolean isShowSeaRegisterDialog() {
        return PreferenceHelper.readBoolean(context, "sdk_config",
                "show_sea_register_dialog", true);
    }

    /**
     * True when the stored date differs from today, including when no date was ever stored; a
     * caller that checks this before showing and calls markActivityShownToday afterwards gets one
     * show per day.
     */
    public static boolean isActivityNotShownToday() {
        return !AppInfo.getTodayDate().equals(PreferenceHelper.readString(context, "sdk_config",
                "activity_shown_date"));
    }

    public static void markActivityShownToday() {
        PreferenceHelper.write(GameSDK.defaultSDK().getContext(), "sdk_config",
                "activity_shown_date", AppInfo.getTodayDate());
    }

    /**
     * Same once-per-day pattern as the activity check, using the "tou_tiao_shown_date" key.
     */
    public static boolean isTouTiaoNotShownToday() {
        return !AppInfo.getTodayDate().equals(PreferenceHelper.readString(context, "sdk_config",
                "tou_tiao_shown_date"));
    }

    public static void markTouTiaoShown() {
        PreferenceHelper.write(GameSDK.defaultSDK().getContext(), "sdk_config",
                "tou_tiao_shown_date", AppInfo.getTodayDate());
    }

    public static void markLoginSecurityShown() {
        PreferenceHelper.write(GameSDK.defaultSDK().getContext(), "sdk_config",
                "login_security_shown_date", AppInfo.getTodayDate());
    }

    /**
     * A missing or empty stored date is replaced with "" before comparing, so the result is true
     * unless the stored date equals today's string exactly.
     */
    public static boolean isLoginSecurityNotShownToday() {
        String today = AppInfo.getTodayDate();
        String shownDate = PreferenceHelper.readString(context, "sdk_config",
                "login_security_shown_date");
        if (TextUtils.isEmpty(shownDate))
            shownDate = "";
        return !today.equals(shownDate);
    }

    public static void markEmailBindDialogShown() {
        PreferenceHelper.write(GameSDK.defaultSDK().getContext(), "sdk_config",
                "email_bind_dialog_shown_date", AppInfo.getTodayDate());
    }

    /**
     * Same check as isLoginSecurityNotShownToday, on the email-bind key written by
     * markEmailBindDialogShown.
     */
    public static boolean isEmailBindDialogNotShownToday() {
        String today = AppInfo.getTodayDate();
        String shownDate = PreferenceHelper.readString(context, "sdk_config",
                "email_bind_dialog_shown_date");
        if (TextUtils.isEmpty(shownDate))
            shownDate = "";
        return !today.equals(shownDate);
    }

    /**
     * Returns 10 until setUserCount stores a value.
     */
    public static int getUserCount() {
        return PreferenceHelper.readInt(context, "sdk_config", "user_count", 10);
    }

    /**
     * Returns "86" when setCountryCode has never run.
     */
    public static String getCountryCode() {
        return PreferenceHelper.readString(context, "sdk_config", "country_code", "86");
    }

    public static boolean isAgreeAgreement() {
        return PreferenceHelper.readBoolean(context, "sdk_config",
                "is_agree_agreement", false);
    }

    public static boolean isOpenSmallWindow() {
        return PreferenceHelper.readBoolean(context, "sdk_config",
                "is_open_small_window", false);
    }

    /**
     * Any nonzero value makes canSkipBox() return true; writing zero restores the default outcome.
     */
    public static void setCanNotGoToBox(int value) {
        PreferenceHelper.write(context, "sdk_config",
                "can_not_go_to_box", value);
    }

    /**
     * Portrait and landscape use separate keys, so each orientation keeps its own spot; the keys,
     * including "position__y" with two underscores, must match those read by getPosition or saved
     * positions are not found.
     */
    public static void savePosition(int x, int y, boolean isPortrait) {
        PreferenceHelper.write(context, "sdk_config", isPortrait ?
                "position_x" : "position_x_horizontal", x);
        PreferenceHelper.write(context, "sdk_config", isPortrait ?
                "position__y" : "position_y_horizontal", y);
    }

    /**
     * A value below 30 is raised to 30 when read back by getHeartbeat.
     */
    public static void setHeartbeat(long value) {
        PreferenceHelper.write(context, "sdk_config", "heartbeat", value);
    }

    /**
     * Copies one server response into the singleton. Most values come from the top level of resp,
     * while speed, touch, state, first_time, require_bind, record_time and box_down_url come from
     * its nested "config" object. Everything runs in one try block, so the first exception is
     * logged and ends the copy: fields set before it hold new values, later ones keep their
     * previous values. A null "config" object would throw at the very first read.
     */
    public static void applyConfig(JsonResponse resp) {
        if (resp == null) return;
        try {
            JSONObject obj = resp.getJSONObject("config");
            instance.speedUpEnabled = obj.optBoolean("enable_speedup");
            instance.speedConfig = obj.optJSONObject("speed_config");
            // optJSONObject returns null when the value is a string rather than an object, so the
            // string is parsed as JSON here; a missing key gives "", whose parse throws and is
            // only printed, and an empty "{}" is dropped, leaving speedConfig null.
            if (instance.speedConfig == null) {
                try {
                    String str = obj.optString("speed_config");
                    JSONObject json = new JSONObject(str);
                    if (json.length() > 0)
                        instance.speedConfig = json;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            Logger.log("SDKConfig", "enableSpeedUp = " + instance.speedUpEnabled +
                    "  speedConfig = " + instance.speedConfig);
            instance.touchEnabled = obj.optString("enable_touch");
            instance.speedUpExplain = obj.optString("enable_speedup_explain");
            instance.state = obj.optString("state");
            instance.firstTime = obj.optLong("first_time");
            // Falls back to 2, the field's declared default, when "require_bind" is absent or not
            // a number.
            instance.requireBind = obj.optInt("require_bind", 2);
            instance.gameId = resp.getString("game_id");
            // illegal and quickRegEnabled are true only when the value is exactly 1; any other
            // number gives false.
            instance.illegal = resp.getInt("illegal") == 1;
            instance.quickRegEnabled = resp.getInt("quick_reg") == 1;
            instance.accessTrackingIo = resp.getBoolean("access_tracking_io", false);
            instance.ptbUrl = resp.getString("ptb_url");
            instance.goldUrl = resp.getString("gold_url");
            instance.svipUrl = resp.getString("svip_url");
            instance.cwkUrl = resp.getString("cwk_url");
            instance.sqkUrl = resp.getString("sqk_url");
            instance.moreUrl = resp.getString("more_url");
            instance.recycleUrl = resp.getString("recycle_url");
            instance.kefuUrl = resp.getString("kefu_url");
            instance.feedbackUrl = resp.getString("feedback_url");
            instance.recordTime = obj.optLong("record_time");
            instance.boxDownUrl = obj.optString("box_down_url");
            // Each list is cleared before refilling, so a null or empty array leaves it empty
            // instead of keeping old items; an element that is not a JSON object throws and ends
            // the whole copy.
            JSONArray boxNameArray = resp.getJSONArray("box_name_list");
            instance.boxNameList.clear();
            if (boxNameArray != null && boxNameArray.length() > 0) {
                for (int i = 0; i < boxNameArray.length(); i++) {
                    BoxItem item = new BoxItem(boxNameArray.getJSONObject(i));
                    instance.boxNameList.add(item);
                }
            }
            JSONArray questionArray = resp.getJSONArray("question_list");
            instance.questionList.clear();
            if (questionArray != null && questionArray.length() > 0) {
                for (int i = 0; i < questionArray.length(); i++) {
                    PermissionUtils item = new PermissionUtils(questionArray.getJSONObject(i));
                    instance.questionList.add(item);
                }
            }

            // These four login fields are also refreshed on their own by applyHwLoginFlags, which
            // reads the same keys.
            instance.hwEnabled = resp.getFlag("is_hw");
            instance.smsLogin = resp.getInt("sms_login");
            instance.emailLogin = resp.getInt("email_login");
            instance.bangEmail = resp.getFlag("bang_email");
            JSONArray jsonArray = resp.getJSONArray("exit_pop");
            instance.exitPopList.clear();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    CloudMenuItem item = new CloudMenuItem(jsonArray.getJSONObject(i));
                    instance.exitPopList.add(item);
                }
            }
            // The response key is "flating_ball"; the field stays unfilled if the key here and the
            // server's key differ.
            instance.floatingBall = resp.getString("flating_ball");
            instance.svipDesc = resp.getString("svip_desc");
            instance.sqkDesc = resp.getString("sqk_desc");
            instance.firstOpenReg = resp.getFlag("first_open_reg");
            instance.underagePrivacyUrl = resp.getString("underage_privacy_url");

            // Only overwritten when the object is present, so a response without "pay_success_url"
            // keeps the previous image and link.
            JSONObject o = resp.getJSONObject("pay_success_url");
            if (o != null) {
                instance.paySuccessImg = o.optString("img");
                instance.paySuccessUrl = o.optString("url");
            }

            // Handed to LocaleStrings.setLanguage right away, before the remaining fields are
            // read.
            instance.checkLanguage = resp.getInt("check_language");
            LocaleStrings.setLanguage(instance.checkLanguage);
            instance.timeoutSecond = resp.getInt("timeout_second");
            instance.sdkMediumIo = resp.getFlag("sdk_medium_io");
            instance.gameScriptSoZipUrl = resp.getString("game_script_so_zip_url");
            // When the top-level value is null or empty, the same key is read through
            // getDataString instead; the tip on the next line is read only that way.
            if (instance.gameScriptSoZipUrl == null || instance.gameScriptSoZipUrl.isEmpty()) {
                instance.gameScriptSoZipUrl = resp.getDataString("game_script_so_zip_url");
            }
            instance.gameScriptSoZipTip = resp.getDataString("game_script_so_zip_tip");
            // A new StringUtils is built from "ad_report" on every call, replacing any earlier
            // one.
            instance.adReport = new StringUtils(resp.getJSONObject("ad_report"));
            instance.gameIsNews = resp.getFlag("game_is_news");
            instance.kefuChatUrl = resp.getString("kefu_chat_url");
            instance.redeemItems = resp.getString("redeem_items");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Stored as-is under "rsa", unlike the password and auth token, and read back by getRsaKey.
     */
    public static void saveRsaKey(String key) {
        Logger.print("save publish key", key);
        PreferenceHelper.write(context, "sdk_config", "rsa", key);
    }
    public static void setOpenSmallWindow(boolean isdelay) {
        PreferenceHelper.write(context, "sdk_config", "is_open_small_window", isdelay);
    }
    public static SdkConfig getInstance() {
        return instance;
    }

    public static void setLoginType(int loginType) {
        PreferenceHelper.write(context, "sdk_config", "login_type", loginType);
    }

    public static void saveToolPosition(int x, int y, boolean isPortrait) {
        PreferenceHelper.write(context, "sdk_config", isPortrait ?
                "tool_position_x" : "tool_position_x_horizontal", x);
        PreferenceHelper.write(context, "sdk_config", isPortrait ?
                "tool_position_y" : "tool_position_y_horizontal", y);
    }

    /**
     * Refreshes only the login-related flags with the same keys as applyConfig; a null response
     * changes nothing.
     */
    public static void applyHwLoginFlags(JsonResponse resp) {
        if (resp == null) return;
        instance.hwEnabled = resp.getFlag("is_hw");
        instance.smsLogin = resp.getInt("sms_login");
        instance.emailLogin = resp.getInt("email_login");
        instance.bangEmail = resp.getFlag("bang_email");
    }

    public static void setUsername(String s) {
        PreferenceHelper.write(context, "sdk_config", "username", s);
    }

    public static void setAutoLogin(boolean isAuto) {
        PreferenceHelper.write(context, "sdk_config", "auto_login", isAuto);
    }

    /**
     * Generated once through AppInfo.getUuid and persisted, so later calls return the stored
     * value; if the generated value is empty, generation runs again on the next call.
     */
    public static String getUuid() {
        Context context = GameSDK.defaultSDK().getContext();
        String uuid = PreferenceHelper.readString(context, "sdk_config", "uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = AppInfo.getUuid(context);
            PreferenceHelper.write(context, "sdk_config", "uuid", uuid);
        }
        return uuid;
    }

    public static void setNoticeId(int id) {
        PreferenceHelper.write(context, "sdk_config", "notice_id", id);
    }

    public static void setLoginPhone(String phone) {
        PreferenceHelper.write(context, "sdk_config", "login_phone", phone);
    }

    /**
     * Portrait: x uses readInt's own default, y defaults to half the screen height minus
     * scaleToScreen(90). Landscape: x defaults to a quarter of the screen width (2400 wide gives
     * 600) and y to 0. Defaults apply only until savePosition stores values for that orientation.
     */
    public static int[] getPosition(boolean isPortrait) {
        if (isPortrait) {
            return new int[]{
                    PreferenceHelper.readInt(context, "sdk_config", "position_x"),
                    PreferenceHelper.readInt(context, "sdk_config", "position__y",
                            SignInReward.getScreenHeight() / 2 - SignInReward.scaleToScreen(90))
            };
        } else {
            return new int[]{
                    PreferenceHelper.readInt(context, "sdk_config", "position_x_horizontal",
                            SignInReward.getScreenWidth() / 4),
                    PreferenceHelper.readInt(context, "sdk_config", "position_y_horizontal", 0)
            };
        }
    }

    /**
     * Parses gameId, which applyConfig sets, and compares it with 20005000: "20004999" gives true,
     * "20005001" false; a null or non-numeric gameId throws inside, is logged, and yields false.
     */
    public final boolean isLegacyVersion() {
        try {
            return Integer.parseInt(gameId) <= 20005000;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    /**
     * Same cache-on-first-use pattern as getUuid, using AppInfo.getMacAddress and the
     * "mac_address" key.
     */
    public static String getMacAddress() {
        Context context = GameSDK.defaultSDK().getContext();
        String macAddress = PreferenceHelper.readString(context, "sdk_config", "mac_address", null);

        if (TextUtils.isEmpty(macAddress)) {
            macAddress = AppInfo.getMacAddress(context);
            PreferenceHelper.write(context, "sdk_config", "mac_address", macAddress);
        }

        return macAddress;
    }

    public static void setSpeedTabIndex(int tabIndex) {
        PreferenceHelper.write(context, "sdk_config", "SPEED_TAB_INDEX", tabIndex);
    }

    public static void setPhoneCode(String phoneCode) {
        PreferenceHelper.write(context, "sdk_config", "phone_code", phoneCode);
    }

    /**
     * Same scheme as getPosition with its own keys and defaults: portrait y is a third of the
     * screen height (1920 gives 640), landscape x a fifth of the width (2400 gives 480); the keys
     * must match saveToolPosition.
     */
    public static int[] getToolPosition(boolean isPortrait) {
        if (isPortrait) {
            return new int[]{
                    PreferenceHelper.readInt(context, "sdk_config", "tool_position_x"),
                    PreferenceHelper.readInt(context, "sdk_config", "tool_position_y",
                            SignInReward.getScreenHeight() / 3)
            };
        } else {
            return new int[]{
                    PreferenceHelper.readInt(context, "sdk_config", "tool_position_x_horizontal",
                            SignInReward.getScreenWidth() / 5),
                    PreferenceHelper.readInt(context, "sdk_config", "tool_position_y_horizontal", 0)
            };
        }
    }

    /**
     * Returns null when saveRsaKey has never run; the value is also passed to Logger.print.
     */
    public static String getRsaKey() {
        String key = PreferenceHelper.readString(GameSDK.defaultSDK().getContext(),
                "sdk_config", "rsa", null);
        Logger.print("get publish key", key);
        return key;
    }

    public static void setUserCount(int count) {
        PreferenceHelper.write(context, "sdk_config", "user_count", count);
    }

    public static void setLoginPhoneS1(String phone) {
        PreferenceHelper.write(context, "sdk_config", "login_phone_s1", phone);
    }

    public static void resetSmat(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "s_m_a_t", false);
    }

    /**
     * Clamps to at least 30: a stored 10 returns 30, a stored 45 returns 45, and nothing stored
     * gives the default 30.
     */
    public static long getHeartbeat() {
        long heartbeat = PreferenceHelper.readLong(context, "sdk_config", "heartbeat", 30L);
        return heartbeat >= 30L ? heartbeat : 30L;
    }

    public static void setLoginPhoneS2(String phone) {
        PreferenceHelper.write(context, "sdk_config", "login_phone_s2", phone);
    }

    public static void hideCouponTip(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "show_coupon_tip", false);
    }

    /**
     * Empty input is ignored, so this never clears a stored password; the value passes through
     * StringUtils.encrypt before writing, and getPassword runs StringUtils.decrypt on it.
     */
    public static void savePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) return;
        String encryptedPwd = StringUtils.encrypt(pwd);
        PreferenceHelper.write(context, "sdk_config", "pwd", encryptedPwd);
    }

    public static void setDebugShowLog(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "debug_show_log", flag);
    }

    /**
     * True if setCanNotGoToBox stored a nonzero value or StringUtils.isBoxDisabled() is true; a
     * stored 0 with the box not disabled gives false.
     */
    public static boolean canSkipBox() {
        return PreferenceHelper.readInt(context, "sdk_config", "can_not_go_to_box", 0) != 0 ||
                StringUtils.isBoxDisabled();
    }

    public static String getUsername() {
        return PreferenceHelper.readString(context, "sdk_config", "username");
    }

    public static void setShowedActivityIds(String showed) {
        PreferenceHelper.write(context, "sdk_config", "showed_activity_ids", showed);
    }

    public static void setSpeedEasyMode(boolean easyMode) {
        PreferenceHelper.write(context, "sdk_config", "is_speed_easy_mode", easyMode);
    }

    public static String getLoginPhone() {
        return PreferenceHelper.readString(context, "sdk_config", "login_phone");
    }

    public static void setShowedNoticeIds(String showed) {
        PreferenceHelper.write(context, "sdk_config", "showed_notice_ids", showed);
    }

    public static void hideFullscreenTip(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "show_to_open_fullscreen", false);
    }

    public static String getPhoneCode() {
        return PreferenceHelper.readString(context, "sdk_config", "phone_code");
    }

    /**
     * Like savePassword: empty tokens are skipped, and the stored value is the StringUtils.encrypt
     * result.
     */
    public static void saveAuthToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            String encryptToken = StringUtils.encrypt(token);
            PreferenceHelper.write(context, "sdk_config", "auth_token", encryptToken);
        }
    }

    public static void hideSeaRegisterDialog(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "show_sea_register_dialog", false);
    }

    public static String getLoginPhoneS1() {
        return PreferenceHelper.readString(context, "sdk_config", "login_phone_s1");
    }

    public static void setSpeedValue(String value) {
        PreferenceHelper.write(context, "sdk_config", "speed_value", value);
    }

    public static void setAgreeAgreement(boolean flag) {
        PreferenceHelper.write(context, "sdk_config", "is_agree_agreement", true);
    }

    public static String getLoginPhoneS2() {
        return PreferenceHelper.readString(context, "sdk_config", "login_phone_s2");
    }

    public static void setSpeedValueDown(String value) {
        PreferenceHelper.write(context, "sdk_config", "speed_value_down", value);
    }

    /**
     * Returns -1 when no login type has been stored.
     */
    public static int getLoginType() {
        return PreferenceHelper.readInt(context, "sdk_config", "login_type", -1);
    }

    public static void setCountryCode(String countryCode) {
        PreferenceHelper.write(context, "sdk_config", "country_code", countryCode);
    }

    /**
     * Returns "" without decrypting when nothing is stored. When decryption gives an empty result
     * the entry is removed, so the next call takes the early "" path; the decrypted value is
     * returned either way.
     */
    public static String getPassword() {
        String encryptedStr = PreferenceHelper.readString(context, "sdk_config", "pwd");
        if (TextUtils.isEmpty(encryptedStr)) return "";
        String pwdStr = StringUtils.decrypt(encryptedStr);
        if (TextUtils.isEmpty(pwdStr)) {
            PreferenceHelper.remove(context, "sdk_config", "pwd");
        }
        return pwdStr;
    }

    public static boolean isAutoLogin() {
        return PreferenceHelper.readBoolean(context, "sdk_config", "auto_login", false);
    }

    public static String getShowedActivityIds() {
        return PreferenceHelper.readString(context, "sdk_config", "showed_activity_ids", "");
    }

    public static String getShowedNoticeIds() {
        return PreferenceHelper.readString(context, "sdk_config", "showed_notice_ids", "");
    }

    /**
     * Same decrypt-or-remove flow as getPassword, for the "auth_token" entry.
     */
    public static String getAuthToken() {
        String encryptedStr = PreferenceHelper.readString(context, "sdk_config", "auth_token", "");
        if (TextUtils.isEmpty(encryptedStr)) return "";
        String token = StringUtils.decrypt(encryptedStr);
        if (TextUtils.isEmpty(token)) {
            PreferenceHelper.remove(context, "sdk_config", "auth_token");
        }
        return token;
    }

    public static int getNoticeId() {
        return PreferenceHelper.readInt(context, "sdk_config", "notice_id");
    }

    /**
     * The stored counter cycles 0, 1, 2 across calls and the result is true only when it was 0: 0
     * returns true and writes 1, 1 returns false and writes 2, 2 becomes 3, wraps to 0 and returns
     * false. So the first of every three calls reports true.
     */
    public static boolean countLogin() {
        int count = PreferenceHelper.readInt(context, "sdk_config", "login_count", 0);
        boolean first = count == 0;
        count++;
        if (count >= 3) count = 0;
        PreferenceHelper.write(context, "sdk_config", "login_count", count);
        return first;
    }

    public static int getSpeedTabIndex() {
        return PreferenceHelper.readInt(context, "sdk_config", "SPEED_TAB_INDEX", 0);
    }

    /**
     * Defaults to true; resetSmat writes false to the same key.
     */
    public static boolean isSmatEnabled() {
        return PreferenceHelper.readBoolean(context, "sdk_config", "s_m_a_t", true);
    }

    public static boolean isShowCouponTip() {
        return PreferenceHelper.readBoolean(context, "sdk_config", "show_coupon_tip", true);
    }

    public static boolean isDebugShowLog() {
        return PreferenceHelper.readBoolean(context, "sdk_config", "debug_show_log", false);
    }

    public static boolean isSpeedEasyMode() {
        return PreferenceHelper.readBoolean(context, "sdk_config",
                "is_speed_easy_mode", false);
    }

    public static String getSpeedValue() {
        return PreferenceHelper.readString(context, "sdk_config", "speed_value", "");
    }


    public static String getSpeedValueDown() {
        return PreferenceHelper.readString(context, "sdk_config", "speed_value_down", "");
    }

    /**
     * Computed by SDKUtil.getUpdateLibVersion on first call and kept on the singleton; a null
     * result is not kept, so the next call computes it again.
     */
    public final Version getUpdateLibVersion() {
        if (updateLibVersion == null) {
            updateLibVersion = SDKUtil.getUpdateLibVersion(context);
        }
        return updateLibVersion;
    }

    /**
     * Null unless applyConfig found a non-empty speed_config, either as an object or as a JSON
     * string.
     */
    public final JSONObject getSpeedConfig() {
        return speedConfig;
    }
}
