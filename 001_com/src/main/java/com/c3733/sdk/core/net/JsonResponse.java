package com.c3733.sdk.core.net;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A server reply: {"code": int, "msg": String, "data": {...}}. code 1 is success. The typed getters
 * read a key from "data" and fall back to the top level when "data" does not hold it.
 */
public class JsonResponse {
    public static final int SUCCESS = 1;

    private JSONObject json;
    private int code = -1;
    private String message;

    public JsonResponse() {
        json = new JSONObject();
    }

    public JsonResponse(String raw) {
        try {
            json = new JSONObject(raw);
        } catch (Exception e) {
            json = new JSONObject();
        }
        code = json.optInt("code", -1);
        message = json.optString("msg", null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    /** The "data" object; empty when the reply has none. */
    public JSONObject getData() {
        JSONObject data = json.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    /** "data" when the reply carries it as an array. */
    public JSONArray getDataArray() {
        JSONArray data = json.optJSONArray("data");
        return data == null ? new JSONArray() : data;
    }

    public String getDataString(String key) {
        return getData().optString(key);
    }

    private Object opt(String key) {
        JSONObject data = json.optJSONObject("data");
        if (data != null && data.has(key)) {
            return data.opt(key);
        }
        return json.opt(key);
    }

    private JSONObject holder(String key) {
        JSONObject data = json.optJSONObject("data");
        return data != null && data.has(key) ? data : json;
    }

    public String getString(String key) {
        return holder(key).optString(key);
    }

    public int getInt(String key) {
        return holder(key).optInt(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return holder(key).optBoolean(key, def);
    }

    /** true for true, 1 or "1". */
    public boolean getFlag(String key) {
        Object v = opt(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return holder(key).optInt(key) == 1;
    }

    public JSONObject getJSONObject(String key) {
        return holder(key).optJSONObject(key);
    }

    public JSONObject getJsonObject(String key) {
        return getJSONObject(key);
    }

    public JSONArray getJSONArray(String key) {
        return holder(key).optJSONArray(key);
    }

    public JSONArray getJsonArray(String key) {
        return getJSONArray(key);
    }

    public JSONArray getArray(String key) {
        return getJSONArray(key);
    }

    public JSONArray optArray(String key) {
        return getJSONArray(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
