package com.c3733.sdk.core.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account's VIP-channel switches (Account.vipInfo), and the helper that puts a new token into a
 * pending request's parameters (a JSON object string).
 */
public class ParamFactory {
    public boolean enabled;
    public boolean preload;
    public boolean phoneMode;

    public static String build(String params, String alias) throws JSONException {
        JSONObject json = new JSONObject(params);
        json.put("token", alias);
        return json.toString();
    }
}
