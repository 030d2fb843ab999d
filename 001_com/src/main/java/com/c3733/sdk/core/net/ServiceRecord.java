/*
 * Parses one record entry from JSON, with activity, status, payment and contact fields plus the
 * nested game_info and role_info objects. It also offers two static addresses built on
 * ServerConfig's API URL. Flat string fields become empty strings when their key is missing, and
 * status and createTime become 0.
 */
package com.c3733.sdk.core.net;

import org.json.JSONObject;

public class ServiceRecord {
    public String activityTitle; //标题
    private String thresholdText;
    public String statusText; //返回的状态
    public String statusColor; //状态文字颜色
    private String roleId;
    public int status; //状态
    private String gameId; //游戏id
    private String xhId;
    public String card;
    public String rejection; //拒绝原因
    private String sendText; //服务器返回发送信息
    public String actUrl; //活动地址
    public String username; //用户名称
    public String payMoney; //充值金额
    public String payDate; //充值时间
    public String contactInfo; //联系方式
    public String remarks; //备注
    public long createTime; //时间
    public String gameTitle; //游戏名称
    public String gameTitlePic; // 游戏图标
    public String roleName; // 角色名称
    private String roleAreaName; // 角色区服

    public ServiceRecord(JSONObject json) {
        // A null json leaves every field at its Java default.
        if (json != null) {
            activityTitle = json.optString("activity_title");
            thresholdText = json.optString("threshold_text");
            statusText = json.optString("status_str");
            statusColor = json.optString("status_color");
            roleId = json.optString("role_id");
            status = json.optInt("status");
            gameId = json.optString("game_id");
            xhId = json.optString("xh_id");
            card = json.optString("card");
            rejection = json.optString("rejection");
            sendText = json.optString("send_str");
            actUrl = json.optString("act_url");
            username = json.optString("username");
            payMoney = json.optString("pay_money");
            payDate = json.optString("pay_date");
            contactInfo = json.optString("contact_info");
            remarks = json.optString("remarks");
            createTime = json.optLong("create_time");
            // When game_info is absent or not an object, gameTitle and gameTitlePic stay null
            // rather than empty, unlike the flat fields.
            JSONObject gameInfo = json.optJSONObject("game_info");
            if (gameInfo != null) {
                gameTitle = gameInfo.optString("title");
                gameTitlePic = gameInfo.optString("titlepic");
            }
            // The same holds for role_info: roleName and roleAreaName stay null if it is missing.
            JSONObject roleInfo = json.optJSONObject("role_info");
            if (roleInfo != null) {
                roleName = roleInfo.optString("name");
                roleAreaName = roleInfo.optString("role_area_name");
            }
        }
    }

    //用户登录
    public static String getLoginUrl() {
        // The result ends in "/login.php", the suffix LoginResponseCallback tests on a pending
        // request's URL.
        return ServerConfig.getInstance().getApiUrl() + "sdk/login.php";
    }

    //用户协议
    public static String getAgreementUrl() {
        // Built on getApiUrl, unlike PayChannels.getAgreementUrl, which uses the web URL.
        return ServerConfig.getInstance().getApiUrl() + "float.php/float/help/agreement";
    }

}
