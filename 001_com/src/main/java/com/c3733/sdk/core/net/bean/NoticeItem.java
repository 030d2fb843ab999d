package com.c3733.sdk.core.net.bean;

import org.json.JSONObject;

/** A coupon notice from the notice list: its id and the page it links to. */
public class NoticeItem {
    public String id;
    public String url;

    public NoticeItem(JSONObject json) {
        if (json != null) {
            id = json.optString("id");
            url = json.optString("url");
        }
    }
}
