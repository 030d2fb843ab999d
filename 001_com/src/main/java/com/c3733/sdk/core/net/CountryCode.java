package com.c3733.sdk.core.net;

import org.json.JSONObject;

/** A country and its calling code, from country.json. */
public class CountryCode {
    public String name;
    public String code;

    public CountryCode(JSONObject json) {
        name = json.optString("name");
        code = json.optString("code");
    }
}
