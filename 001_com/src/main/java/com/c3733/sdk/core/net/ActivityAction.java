/*
 * Holds one clickable action sent by the server: an action code plus optional ids, addresses,
 * texts and a login flag, read from a JSONObject and written back by toJson. The JSON constructor
 * fills fields through optString, optInt and optBoolean, so a missing string key becomes an empty
 * string rather than null. The two short constructors set only the code, the web URL and
 * optionally the web page. getDownloadUrl is a static helper that takes the download address from
 * the SDK configuration or, failing that, derives it from the channel id.
 */
package com.c3733.sdk.core.net;

import android.text.TextUtils;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;

import org.json.JSONObject;

public class ActivityAction {
    public int actionCode; //动作代码
    public String extraId;
    public String classId;
    public String webUrl; //地址
    public String iconUrl; //标题图片
    private String bgImgUrl;
    public String text1;
    private String text2;
    private String hejiId;
    public String cateId;
    private String typeId;
    private String clickId;
    private String tabId;
    public String nextPageTitle; //下一页的标题
    public boolean needLogin; //是否需要登录
    /**
     * Zero means no type: toJson leaves the key out when it is 0, and the JSON constructor also
     * yields 0 when "type" is missing.
     */
    public int type = 0; //类型
    private String appPackageName; //应用包名
    private String webPage;
    private String describe;
    /** Opened inside the box's current page rather than as a new screen; not part of the JSON. */
    public boolean inline;

    public ActivityAction() {
    }

    public ActivityAction(int actionCode, String webUrl) {
        this.actionCode = actionCode;
        this.webUrl = webUrl;
    }

    public ActivityAction(int actionCode, String webUrl, String webPage) {
        this.actionCode = actionCode;
        this.webUrl = webUrl;
        this.webPage = webPage;
    }

    /**
     * A null json leaves every field at its default, so actionCode and type are 0 and needLogin is
     * false.
     */
    public ActivityAction(JSONObject json) {
        if (json != null) {
            actionCode = json.optInt("action_code");
            extraId = json.optString("extra_id");
            classId = json.optString("classid");
            webUrl = json.optString("web_url");
            iconUrl = json.optString("icon_url");
            bgImgUrl = json.optString("bg_img_url");
            text1 = json.optString("text1");
            text2 = json.optString("text2");
            hejiId = json.optString("heji_id");
            cateId = json.optString("cate_id");
            typeId = json.optString("type_id");
            clickId = json.optString("click_id");
            tabId = json.optString("tab_id");
            nextPageTitle = json.optString("next_page_title");
            needLogin = json.optBoolean("isNeedLogin");
            type = json.optInt("type");
            appPackageName = json.optString("app_package_name");
            describe = json.optString("describe");
            webPage = json.optString("web_page");
        }
    }


    /**
     * A configured boxDownUrl wins; only when it is null or empty is an address derived from the
     * channel (agentId).
     */
    public static String getDownloadUrl() {
        String downloadUrl = SdkConfig.getInstance().boxDownUrl;
        if(TextUtils.isEmpty(downloadUrl)){

            String baseUrl = "https://s7xz.xz3733.com/apk/gamebox/latest/3733gamebox_sdk.apk";
            String channel = CoreApi.getSDKParam().agentId;
            if(StringUtils.isEmpty(channel) || "default".equalsIgnoreCase(channel)){
                downloadUrl = baseUrl;
            }else {
                // Only the part after the last underscore is used. Example: agentId "abc_12"
                // splits into ["abc", "12"], and 12 goes into the APK file name. "abc" and "abc_"
                // each split into one element, because String.split drops trailing empty parts, so
                // they fall back to the base address.
                String[] arr = channel.split("_");
                if(arr.length < 2){
                    downloadUrl = baseUrl;
                }else{
                    downloadUrl = "https://s7xz.xz3733.com/apk/gamebox/latest/3733gamebox_cps"+arr[arr.length-1]+".apk";
                }
            }
        }
        return downloadUrl;
    }

    /**
     * Only non-empty strings and a non-zero type are written, while action_code and isNeedLogin
     * are always present; iconUrl, bgImgUrl and clickId are not among the written keys.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("action_code", actionCode);
            if (!TextUtils.isEmpty(extraId))
                json.put("extra_id", extraId);
            if (!TextUtils.isEmpty(classId))
                json.put("classid", classId);
            if (!TextUtils.isEmpty(webUrl))
                json.put("web_url", webUrl);
            if (!TextUtils.isEmpty(text1))
                json.put("text1", text1);
            if (!TextUtils.isEmpty(text2))
                json.put("text2", text2);
            if (!TextUtils.isEmpty(hejiId))
                json.put("heji_id", hejiId);
            if (!TextUtils.isEmpty(cateId))
                json.put("cate_id", cateId);
            if (!TextUtils.isEmpty(typeId))
                json.put("type_id", typeId);
            if (!TextUtils.isEmpty(nextPageTitle))
                json.put("next_page_title", nextPageTitle);
            if (type != 0)
                json.put("type", type);
            json.put("isNeedLogin", needLogin);
            if (!TextUtils.isEmpty(tabId))
                json.put("tab_id", tabId);
            if (!TextUtils.isEmpty(appPackageName))
                json.put("app_package_name", appPackageName);
            if (!TextUtils.isEmpty(describe))
                json.put("describe", describe);
            if (!TextUtils.isEmpty(webPage))
                json.put("web_page", webPage);

        } catch (Exception e) {
            // A failed put is only logged, and the keys added before it are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

}
