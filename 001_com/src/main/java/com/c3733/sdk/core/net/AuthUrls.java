package com.c3733.sdk.core.net;

import org.json.JSONObject;

/**
 * One row of the rebate list: the text to copy and the page that shows its details.
 */
public class AuthUrls {
    public String copyText;
    public String detailUrl;

    public AuthUrls(JSONObject json) {
        if (json != null) {
            copyText = json.optString("copy_text");
            detailUrl = json.optString("detail_url");
        }
    }
}
