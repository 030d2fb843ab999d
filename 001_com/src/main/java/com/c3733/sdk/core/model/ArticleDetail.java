/*
 * Parses an article's text fields and its title_info list of TitleContent entries from JSON. Null
 * data leaves every field null, titleInfo included; otherwise titleInfo is a list, empty when
 * title_info is missing.
 */
package com.c3733.sdk.core.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArticleDetail {
    public String title;
    public String coverImage;
    public String termsCondition;
    private String blurb;
    public String videoUrl;
    public String content;
    public List<TitleContent> titleInfo;

    public ArticleDetail(JSONObject data) {
        if (data != null) {
            title = data.optString("title");
            coverImage = data.optString("cover_image");
            termsCondition = data.optString("terms_condition");
            blurb = data.optString("blurb");
            videoUrl = data.optString("video_url");
            content = data.optString("content");

            if (titleInfo == null) {
                titleInfo = new ArrayList<>();
            }
            titleInfo.clear();
            // Entries keep the array's order, one TitleContent per element.
            JSONArray arr = data.optJSONArray("title_info");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    TitleContent titleContent = new TitleContent(arr.optJSONObject(i));
                    titleInfo.add(titleContent);
                }
            }

        }
    }
}
