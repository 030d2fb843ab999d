/*
 * Reads an apply type number and its label from JSON, leaving 0 and null when the object is null.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class ApplyType {
    public int type;
    public String typeStr;

    public ApplyType(JSONObject data) {
        if (data == null) {
            return;
        }

        type = data.optInt("type");
        typeStr = data.optString("type_str");
    }
}
