package com.github.gzuliyujiang.oaid3733;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the device-id library: a starts it, b is the Android id from the system
 * settings, c the OAID (no OAID provider exists here, so it stays empty), d a GUID made once and
 * stored.
 */
public class DeviceIdentifier {
    public static void a(Context context) {
        d(context);
    }

    public static String b(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String c(Context context) {
        return "";
    }

    public static synchronized String d(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_identifier", Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
