/*
 * Parses an activity detail object into text fields, a VIP price table, the first notice's action
 * text and a flattened list of news items. Everything runs in one try, so a failure at any step is
 * logged and the fields filled before it are kept. vipPrices is created first, so even a null
 * detail, which fails on its first read, leaves an empty list for ActivityDataCenter.getVipPrices.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.res.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsDetail {

    private String id;
    private String appId;
    private String title;
    private String titlePic;
    private String activity;
    private String kefuQqUrl;
    private String newsText;
    private String smallText;
    public String classId;
    private int payRebate;
    private boolean hasCoupon;
    private String actionText;
    public List<PriceLevel> vipPrices;

    private List<NewsItem> newsGroups;

    public NewsDetail(JSONObject detail) {
        try {
            vipPrices = new ArrayList<>();

            id = detail.optString("id");
            appId = detail.optString("app_id");
            title = detail.optString("title");
            titlePic = detail.optString("titlepic");
            activity = detail.optString("activity");
            kefuQqUrl = detail.optString("kefu_qq_url");
            newsText = detail.optString("newstext");
            smallText = detail.optString("smalltext");
            // Missing keys fall back to class "1" and a pay rebate of 100.
            classId = detail.optString("classid", "1");
            payRebate = detail.optInt("pay_rebate", 100);
            hasCoupon = detail.optBoolean("has_coupon");

            JSONArray vip = detail.optJSONArray("vip_price");
            if (vip != null && vip.length() > 0) {
                for (int i = 0, len = vip.length(); i < len; ++i) {
                    // A header row holding LocaleStrings.vipLevel and "RMB" goes before the first
                    // entry, so two vip_price entries give three rows.
                    if (i == 0) {
                        PriceLevel title = new PriceLevel();
                        title.levelTitle = LocaleStrings.vipLevel;
                        title.recharge = "RMB";
                        vipPrices.add(title);
                    }

                    JSONObject obj = vip.getJSONObject(i);
                    PriceLevel level = new PriceLevel();
                    level.levelTitle = obj.optString("level_title");
                    level.recharge = obj.optString("recharge");
                    vipPrices.add(level);
                }
            }

            JSONArray notices = detail.optJSONArray("notices");
            if (notices != null && notices.length() != 0) {
                // Only the first notice is read, and its action text is kept only when its action
                // code is 1.
                JSONObject notice = notices.getJSONObject(0);
                int actionCode = notice.getInt("action_code");

                if (actionCode == 1) {
                    actionText = notice.getString("action_text");
                }
            }

            JSONArray items = detail.optJSONArray("news_groups");
            if (items != null && items.length() > 0) {
                newsGroups = new ArrayList<>();
                for (int i = 0, len = items.length(); i < len; ++i) {
                    // news_groups is an array of arrays, and all inner items are flattened into
                    // one list in order; getJSONArray throws on a non-array element, which ends
                    // the parse there.
                    JSONArray array = items.getJSONArray(i);

                    if (array != null && array.length() != 0) {
                        for (int j = 0, len2 = array.length(); j < len2; ++j) {
                            JSONObject itemData = array.getJSONObject(j);
                            newsGroups.add(new NewsItem(itemData));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
