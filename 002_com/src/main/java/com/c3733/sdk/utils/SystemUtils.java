/*
 * Reports whether the app both targets API level 34 or higher and runs on such a device.
 */
package com.c3733.sdk.utils;

import android.content.Context;
import android.os.Build;

public class SystemUtils {
    public static boolean isAndroid14(Context context) {
            // 获取 SDK targetVersion
            return context.getApplicationInfo().targetSdkVersion >= 34
                    && Build.VERSION.SDK_INT >= 34;
    }
}
