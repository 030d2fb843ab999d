/*
 * Process-wide cache of activity page data, filled from server responses and read through getters.
 * loadDetail, loadCouponList and loadNewsList each parse a successful response and replace their
 * part of the state; a null or unsuccessful response keeps the previous state. getClassId,
 * getVipPrices and hasCoupons read what loadDetail stored, and getAvailableNews filters what
 * loadNewsList stored.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.bean.NoticeItem;
import com.c3733.sdk.core.reward.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityDataCenter {
    private NewsDetail detail;
    private List<NewsItem> newsList;
    private List<NoticeItem> couponList;
    private ScoreStats coupon;

    private static ActivityDataCenter instance;
    private ActivityDataCenter() {}
    /**
     * Creates the single instance lazily on the first call.
     */
    public static ActivityDataCenter getInstance() {
        if (instance == null) {
            instance = new ActivityDataCenter();
        }

        return instance;
    }

    public void loadDetail(JsonResponse resp) {
        if (resp != null && resp.isSuccess()) {
            try {
                JSONObject detail = resp.getJSONObject("detail");
                JSONObject coupon = resp.getJSONObject("coupon");

                // Both objects are read before either field is assigned, so a failure while
                // reading keeps the old coupon and detail together.
                this.coupon = new ScoreStats(coupon);
                this.detail = new NewsDetail(detail);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public String getClassId() {
        // Falls back to "1" before any detail has loaded, the same default NewsDetail uses for a
        // missing classid.
        return detail == null ? "1" : detail.classId;
    }

    public void loadCouponList(JsonResponse resp) {
        if (resp != null && resp.isSuccess()) {
            try {
                JSONObject data = resp.getData();
                JSONArray list = data.optJSONArray("list");

                // A successful response with no list still replaces the old coupons with an empty
                // list.
                couponList = new ArrayList<>();
                if (list != null && list.length() > 0) {
                    for (int i = 0, len = list.length(); i < len; ++i) {
                        JSONObject item = list.optJSONObject(i);
                        couponList.add(new NoticeItem(item));
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public List<PriceLevel> getVipPrices() {
        // Null until a detail has loaded; after that the first entry is the header row that
        // NewsDetail inserts.
        return detail == null ? null : detail.vipPrices;
    }

    public void loadNewsList(JsonResponse resp) {
        if (resp != null && resp.isSuccess()) {
            try {
                JSONObject data = resp.getData();
                JSONArray list = data.optJSONArray("list");

                this.newsList = new ArrayList<>();
                if (list != null && list.length() > 0) {
                    for (int i = 0, len = list.length(); i < len; ++i) {
                        JSONObject item = list.optJSONObject(i);
                        newsList.add(new NewsItem(item));
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    public List<NewsItem> getAvailableNews() {
        // Returns null when nothing is loaded, but an empty list when every item has ended.
        if (newsList == null || newsList.size() == 0) {
            return null;
        }

        List<NewsItem> availableItems;

        availableItems = new ArrayList<>();
        for (NewsItem item : newsList) {
            // activityEndTime is compared in seconds: with the clock at 1000 s, an end of 1001
            // keeps the item and an end of 1000 drops it.
            boolean available = item.activityEndTime > System.currentTimeMillis() / 1000;
            if (available) {
                availableItems.add(item);
            }
        }

        return availableItems;
    }

    public List<NoticeItem> getCouponList() {
        return couponList;
    }

    public boolean hasCoupons() {
        // Adds both counts: sCount 0 and count 2 gives true.
        return coupon != null && coupon.sCount + coupon.count > 0;
    }
}
