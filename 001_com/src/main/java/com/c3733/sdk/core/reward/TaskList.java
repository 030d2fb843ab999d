/*
 * Wraps one list response of coupons, and separately derives a device UUID. The constructor copies
 * the hide flag and total count, then turns each element of "list" into a Coupon. getDeviceUuid
 * prefers ANDROID_ID and otherwise mixes build properties, ANDROID_ID and the Wi-Fi MAC address.
 */
package com.c3733.sdk.core.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.JsonResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class TaskList {
    public List<Coupon> items;
    public boolean hidden;
    public int totalCount;

    /**
     * A null response leaves items null rather than empty, with hidden false and totalCount 0.
     */
    public TaskList(JsonResponse response) {
        if (null != response) {
            hidden = response.getInt("hide_cwk") == 1;
            items = new ArrayList<>();
            totalCount = response.getInt("trueCount");
            // If an element fails to parse, the loop stops there and items keeps the coupons added
            // before it.
            try {
                JSONArray array = response.getJSONArray("list");
                if (array != null) {
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        items.add(new Coupon(array.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @SuppressLint("HardwareIds")
    public static UUID getDeviceUuid(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid;
        // fall back to device properties when ANDROID_ID is missing or the known shared value
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            // nameUUIDFromBytes gives the same UUID for the same input on every call, so the
            // result stays stable as long as ANDROID_ID does.
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        } else {

            String pseudoInfo = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.FINGERPRINT + Build.HOST + Build.ID + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;
            String info2 = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            String macAddress = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();

            if (isBlank(info2) && isBlank(macAddress)) {
                // With neither ANDROID_ID nor a MAC address, a new random UUID is made on each
                // call, so results do not match between calls.
                uuid = UUID.randomUUID();
            } else {
                // getBytes without a charset uses the platform default, unlike the UTF-8 branch
                // above.
                uuid = UUID.nameUUIDFromBytes((pseudoInfo + info2 + macAddress).getBytes());
            }
        }

        return uuid;
    }

    private static boolean isBlank(Object obj) {
        // Only null or a whitespace-only String counts as blank; any other object does not.
        return obj == null || (obj instanceof String && ((String) obj).trim().length() == 0);
    }

}
