/*
 * Holds one redeemable goods entry parsed from JSON, plus a static lookup of the host app's icon.
 * Items compare equal by goods id and class id alone, so lists and hash sets treat two entries for
 * the same goods as one even when their titles or prices differ.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.c3733.sdk.core.model.NewsDetail;

import java.util.Objects;

import org.json.JSONObject;

public class ExchangeItem {

    public String title;
    public String needGold;
    public String needPtb;
    public String titlePic;
    public String buttonText;
    private int goodsId;
    public int classId;
    private String redeemNumText;
    private NewsDetail game;

    public ExchangeItem(JSONObject json) {
        goodsId = json.optInt("id");
        classId = json.optInt("classid");
        needGold = json.optString("need_gold");
        titlePic = json.optString("titlepic");
        title = json.optString("title");
        redeemNumText = json.optString("redeem_num_text");
        needPtb = json.optString("need_ptb");
        // For class 33 the button shows the redeem-count text; every other class uses "btn_text".
        if (classId == 33) {
            buttonText = redeemNumText;
        } else {
            buttonText = json.optString("btn_text");
        }
        // getJSONObject throws when "game" is missing or not an object; the exception is printed
        // and game stays null.
        try {
            game = new NewsDetail(json.getJSONObject("game"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExchangeItem item = (ExchangeItem) o;
        return goodsId == item.goodsId &&
                classId == item.classId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(goodsId, classId);
    }

    /**
     * Returns null when the package manager cannot find this app's own package.
     */
    public static Drawable getAppIcon(Context context) {
        Drawable d = null;
        try {
            String pkgName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            d = info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return d;
    }
}
