/*
 * Holds one pop-up ad definition: ids and texts, an update time, an image, a reminder interval, a
 * weight, a single AdCondition, an ActivityAction and an optional list of further conditions.
 * Parsing runs in one try that catches any Throwable, so a failure prints the stack trace and
 * keeps whatever was set before it. Null data leaves every field at its default, conditions
 * included.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.net.ActivityAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PopAd {
    public String popId;
    private int type;
    public int popType;
    public String noTipText; //'不再提示按钮'文本
    public long updateTime; //更新时间
    public String adImage;
    public int remindDays;
    private int weight;
    private AdCondition condition;
    public ActivityAction action;
    public int times;//展示次数
    public List<AdCondition> conditions;

    public PopAd(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            popId = data.optString("pop_id");
            type = data.optInt("type");
            popType = data.optInt("pop_type");
            noTipText = data.optString("no_tip_text");
            updateTime = data.optLong("update_time");
            adImage = data.optString("ad_image");
            remindDays = data.optInt("remind_days");
            weight = data.optInt("weight");
            // When the condition key is missing, AdCondition receives null and keeps its defaults,
            // with symbol 1.
            condition = new AdCondition(data.optJSONObject("condition"));
            action = new ActivityAction(data.optJSONObject("action"));
            times = data.optInt("times");
            JSONArray arr = data.optJSONArray("conditions");
            // conditions stays null when the array is missing or empty, so readers must check for
            // null; each element becomes one AdCondition, in order.
            if (arr != null && arr.length() > 0) {
                if (conditions == null) {
                    conditions = new ArrayList<>();
                }
                for (int i = 0; i < arr.length(); ++i) {
                    conditions.add(new AdCondition(arr.optJSONObject(i)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Leaves out type, times and conditions, and shows action in its JSON form.
        return "BeanNewPopAd{" +
                "pop_id='" + popId + '\'' +
                ", popType='" + popType + '\'' +
                ", no_tip_text='" + noTipText + '\'' +
                ", update_time='" + updateTime + '\'' +
                ", remind_days='" + remindDays + '\'' +
                ", weight='" + weight + '\'' +
                ", ad_image=" + adImage +
                ", condition=" + (condition == null ? null : condition.toString()) +
                ", action=" + (action == null ? null : action.toJson()) +
                '}';
    }
}
