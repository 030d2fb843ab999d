/*
 * Parses a feedback entry from JSON and collects static getters for web page addresses. Each
 * getter reads an optional override from SdkConfig. The privacy and agreement addresses are always
 * built from ServerConfig's web URL, ptb and vip fall back to a default path on ServerConfig, and
 * the rest fall back to an empty string. None of the getters returns null, so callers can test for
 * empty to hide an entry.
 */
package com.c3733.sdk.core.net;

import android.text.TextUtils;

import com.game.sdk.core.SdkConfig;

import org.json.JSONObject;

public class PayChannels {
    public String content; //反馈
    public String typeName; //反馈语
    public String pushContent; //反馈
    public String gameName; //游戏名称
    /**
     * Stays 0 when the key is missing.
     */
    public int read;  //是否阅读过

    public PayChannels(JSONObject json) {
        if (json != null) {
            typeName = json.optString("type_name");
            pushContent = json.optString("push_content");
            content = json.optString("content");
            gameName = json.optString("game_name");
            read = json.optInt("read");
        }
    }

    public static String getPrivacyUrl() {
        // The path is appended directly to getWebUrl, with no separator added.
        return ServerConfig.getInstance().getWebUrl() + "sdk/privacy";
    }

    public static String getAgreementUrl() {
        return ServerConfig.getInstance().getWebUrl() + "sdk/agreement";
    }

    public static String getPtbUrl() {
        String url = SdkConfig.getInstance().ptbUrl;
        // Example: with ptbUrl unset, the result is getApiUrl() followed by the platform-coin page
        // path with isNew=1.
        return TextUtils.isEmpty(url) ? ServerConfig.getInstance().getApiUrl() + "float.php/float/box/platcoin.html?isNew=1" : url;
    }

    public static String getSqkUrl() {
        String url = SdkConfig.getInstance().sqkUrl;
        // TextUtils.isEmpty treats null as empty, so an unset sqkUrl comes back as an empty
        // string, as in the getters below.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getVipUrl() {
        String url = SdkConfig.getInstance().svipUrl;
        return TextUtils.isEmpty(url) ? ServerConfig.getInstance().getWebUrl() + "h5/vip/index" : url;
    }

    public static String getMoreUrl() {
        String url = SdkConfig.getInstance().moreUrl;
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getKefuUrl() {
        String url = SdkConfig.getInstance().kefuUrl;
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static String getKefuChatUrl() {
        String url = SdkConfig.getInstance().kefuChatUrl;
        return TextUtils.isEmpty(url) ? "" : url;
    }


    public static String getRecycleUrl() {
        String url = SdkConfig.getInstance().recycleUrl;
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public String toString() {
        return "BeanFeedback{" +
                "content='" + content + '\'' +
                ", typeName='" + typeName + '\'' +
                ", pushContent='" + pushContent + '\'' +
                '}';
    }

    /** The feedback/message page address; the float menu shows its message icon only when it is set. */
    public static String getMessageConfig() {
        String url = SdkConfig.getInstance().feedbackUrl;
        return TextUtils.isEmpty(url) ? "" : url;
    }

    /** Customer-service contact shown when a player can't recover an account alone (the kefu address). */
    public static String getNoticeText() {
        return getKefuUrl();
    }
}
