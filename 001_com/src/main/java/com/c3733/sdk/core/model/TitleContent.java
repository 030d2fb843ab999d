/*
 * Title and content pair read from a JSON object, which must not be null.
 */
package com.c3733.sdk.core.model;

import org.json.JSONObject;

public final class TitleContent {
    public String title;
    public String content;

    public TitleContent(JSONObject data) {
        title = data.optString("title");
        content = data.optString("content");
    }
}
