/*
 * Holds one news or activity entry read from JSON, including its activity time window, an
 * ApplyType and a recharge type. activityEndTime is in seconds, since
 * ActivityDataCenter.getAvailableNews compares it with the current time in seconds. The no-arg
 * constructor and null data leave every field at its default, applyType included.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class NewsItem {
    public int id;
    private int classId;
    private int onclick;
    public String titleUrl;
    public String title;
    public String prizesInfo;
    private long newsTime;
    private String titlePic;
    public String titleGame;
    private String smallText;
    public String className;
    private String writer;
    private String befrom;
    private String newsText;
    private String shareTitle;
    private String shareUrl;
    private String tagColor;
    private long activityStartTime;
    public long activityEndTime;
    public int timeType;
    public String timeText;
    public ApplyType applyType;
    public int rechargeType;
    public String gameId;

    public NewsItem() {}

    public NewsItem(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optInt("id");
        classId = data.optInt("classid");
        onclick = data.optInt("onclick");
        titleUrl = data.optString("titleurl");
        title = data.optString("title");
        prizesInfo = data.optString("prizes_info");
        newsTime = data.optLong("newstime");
        titlePic = data.optString("titlepic");
        titleGame = data.optString("titlegame");
        smallText = data.optString("smalltext");
        className = data.optString("class_name");
        writer = data.optString("writer");
        befrom = data.optString("befrom");
        newsText = data.optString("newstext");
        shareTitle = data.optString("share_title");
        shareUrl = data.optString("share_url");
        tagColor = data.optString("tag_color");
        activityStartTime = data.optLong("activity_starttime");
        activityEndTime = data.optLong("activity_endtime");
        timeType = data.optInt("time_type");
        timeText = data.optString("time_text");
        // ApplyType accepts null, so a missing apply_type still yields an object with type 0, and
        // canApply then returns false.
        applyType = new ApplyType(data.optJSONObject("apply_type"));
        rechargeType = data.optInt("recharge_type");
        gameId = data.optString("game_id");
    }

    /**
     * True only for apply type 1; it needs applyType to be set, which the no-arg constructor and
     * null data do not do.
     */
    public boolean canApply() { return applyType.type == 1; }
}
