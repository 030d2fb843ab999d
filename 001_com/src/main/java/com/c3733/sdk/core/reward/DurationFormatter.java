package com.c3733.sdk.core.reward;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-second times and counts whole days between two dates.
 */
public final class DurationFormatter {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String PATTERN = "yyyy-MM-dd";
    public static final String pattern = "yyyy-MM-dd HH:mm";

    /** Formats a time given in seconds since the epoch. */
    public static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * Whole days from start to end (both yyyy-MM-dd), negative when end is earlier; 0 when either
     * can't be parsed.
     */
    public static int daysBetween(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        try {
            Date a = f.parse(start);
            Date b = f.parse(end);
            // Rounded, so a daylight-saving hour does not lose a day.
            return (int) Math.round((b.getTime() - a.getTime()) / 86400000.0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
