/*
 * Holds two count and sum pairs read from JSON; ActivityDataCenter.hasCoupons adds sCount and
 * count. Missing sums become NaN through optDouble, and null data leaves zeros.
 */
package com.c3733.sdk.core.model;

import com.c3733.sdk.core.reward.Logger;

import org.json.JSONObject;

public final class ScoreStats {
    private double sSum;
    public int sCount;
    private double sum;
    public int count;

    public ScoreStats(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            sSum = data.optDouble("s_sum");
            sCount = data.optInt("s_count");
            sum = data.optDouble("sum");
            count = data.optInt("count");
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
