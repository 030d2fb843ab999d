/*
 * Holds one pop-up ad display condition read from JSON: a type, a value string and a symbol.
 * symbol defaults to 1 both in its initializer and as the optInt fallback, so null data or a
 * missing key gives 1, and a missing condition_value gives an empty string.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class AdCondition {
    public int conditionType;
    public String conditionValue;
    public int symbol = 1;

    public AdCondition(JSONObject data) {
        if (data == null) {
            return;
        }
        try {
            conditionType = data.optInt("condition_type");
            conditionValue = data.optString("condition_value", "");
            symbol = data.optInt("symbol", 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "BeanAdCondition{" +
                "condition_type=" + conditionType +
                ", condition_value='" + conditionValue + '\'' +
                ", symbol=" + symbol +
                '}';
    }
}
