/*
 * Builds digest strings from text, a day stamp and a salt through StringUtils.digest.
 */
package com.c3733.sdk.core.reward;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.game.sdk.core.StringUtils;

public final class SignHelper {
    public static int counter = 0;


    /**
     * Digests the key, the formatted date, "0" and the extra value together.
     */
    public static String signWithDate(String date, final long timestamp, String exp) {
        StringBuilder builder = new StringBuilder(date);
        // Only the calendar day of timestamp is kept, formatted in the device's default time zone.
        builder.append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp)));
        builder.append("0");
        builder.append(exp);
        date = builder.toString();
        return StringUtils.digest(date);
    }

    /**
     * Digests sign once, appends salt to that result and digests again.
     */
    public static String signWithSalt(final String sign, final String salt) {
        final String s1 = StringUtils.digest(sign);
        return StringUtils.digest(s1 + salt);
    }

}
