/*
 * Holds one coupon as sent by the server: amounts and unit as strings, timing as longs and ints,
 * and display texts. Null data leaves every field at its default. Otherwise the org.json opt
 * methods turn missing keys into "" for strings, 0 for numbers and false for take_status.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class Coupon {
    public String id;
    public String money;
    public String reachMoney;
    public String title;
    public String remark;
    public int type;
    private int period;
    private int maxTake;
    private int gameId;
    public boolean takeStatus;
    private int remain;
    private long createTime;
    public long expireTime;
    private int recordTotal;
    private String titlePic;
    public String unit;
    public String periodTitle;
    public String expireTimeText;
    private String detailPeriodTitle;
    private String instructions;
    public int benefitCoupon;

    public Coupon(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optString("id");
        money = data.optString("money");
        reachMoney = data.optString("reach_money");
        title = data.optString("title");
        remark = data.optString("remark");
        type = data.optInt("type");
        period = data.optInt("period");
        maxTake = data.optInt("max_take");
        gameId = data.optInt("game_id");
        // Read as a boolean, so both true and the text "true" set it.
        takeStatus = data.optBoolean("take_status");
        remain = data.optInt("remain");
        title = data.optString("title");
        remark = data.optString("remark");
        createTime = data.optLong("create_time");
        expireTime = data.optLong("expire_time");
        // Read under the camel-case key recordTotal, unlike the snake-case keys around it.
        recordTotal = data.optInt("recordTotal");
        titlePic = data.optString("titlepic"); //缩略图
        unit = data.optString("unit"); //面值单位
        periodTitle = data.optString("period_title"); //面值的期限
        expireTimeText = data.optString("expire_time_text"); //有效期时间字段
        detailPeriodTitle = data.optString("detail_period_title"); //使用限制时间
        instructions = data.optString("instructions"); //说明
        benefitCoupon = data.optInt("is_benefit_coupon"); //是否补偿券
    }
}
