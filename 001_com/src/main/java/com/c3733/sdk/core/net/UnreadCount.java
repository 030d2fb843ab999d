/*
 * Parses the unread counts for feedback and notices from a JSON string.
 */
package com.c3733.sdk.core.net;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadCount {
    public int feedbackCount; //反馈未读数
    public int noticeCount; //公告未读数

    public UnreadCount(String str) {
        JSONObject jo;

        try {
            jo = new JSONObject(str);
        } catch (JSONException e) {
            // Malformed JSON surfaces as an unchecked RuntimeException wrapping the JSONException;
            // a missing fk or tz key just gives 0.
            throw new RuntimeException(e);
        }
        feedbackCount = jo.optInt("fk");
        noticeCount = jo.optInt("tz");
    }

    @Override
    public String toString() {
        return "BeanMessageUnreadCount{" +
                "feedbackCount=" + feedbackCount +
                ", noticeCount=" + noticeCount +
                '}';
    }
}
