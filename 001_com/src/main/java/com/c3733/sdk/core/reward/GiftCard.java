/*
 * Holds one gift card entry read from JSON, and offers a static check for an su binary on the
 * device. The no-argument constructor leaves every field at its default, so callers fill the
 * public fields by hand.
 */
package com.c3733.sdk.core.reward;

import java.io.File;

import org.json.JSONObject;

public class GiftCard {

    public String cardId;
    public String classId;
    public String title;
    public String titlePic;
    public String cardBody;
    public String cardText;
    public String cardPass;
    public String gameTitle;  //  game title
    public String qqGroup;    //  qq group
    public String notes;      //  notes
    public int remain;
    private int claimedCount;
    public String className;
    public String classNameExtra;
    public long startTime;
    public long endTime;

    public boolean available;

    public GiftCard() {

    }


    /**
     * The opt reads never throw: a missing key leaves strings empty and numbers 0, including the
     * start and end times.
     */
    public GiftCard(JSONObject job) {
        cardId = job.optString("id");
        classId = job.optString("classid");
        titlePic = job.optString("titlepic");
        title = job.optString("title");
        gameTitle = job.optString("titlegame");
        cardBody = job.optString("cardbody");
        cardText = job.optString("cardtext");
        cardPass = job.optString("cardpass");
        remain = job.optInt("remain");
        claimedCount = job.optInt("yi_ling_qu");
        qqGroup = job.optString("qq_qun");
        notes = job.optString("notes");
        startTime = job.optLong("starttime");
        endTime = job.optLong("endtime");
        className = job.optString("class_name");
        classNameExtra = job.optString("class_name_extra");
    }

    /**
     * Checks a fixed list of directories for a file named su and returns true at the first one
     * found, false if none exists. Every entry ends with a slash, so plain concatenation yields
     * paths such as /system/xbin/su.
     */
    public static boolean isRooted() {
        String binarySu = "su";
        String[] places = {
                "/data/local/",
                "/data/local/bin/",
                "/data/local/xbin/",
                "/sbin/",
                "/system/bin/",
                "/system/bin/failsafe/",
                "/system/sbin/",
                "/system/sd/xbin/",
                "/system/xbin/",
                "/usr/bin/",
                "/vendor/bin/",
        };

        for (String root : places) {
            if (new File(root + binarySu).exists()) {
                return true;
            }
        }

        return false;
    }

}
