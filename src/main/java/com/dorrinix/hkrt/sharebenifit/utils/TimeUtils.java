package com.dorrinix.hkrt.sharebenifit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the default query ranges ("yyyy-MM-dd") and date text conversion.
 */
public class TimeUtils {

    /**
     * First day of the current month, e.g. "2024-03-01".
     */
    public static String getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getStringFromTime(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * Today, e.g. "2024-03-15".
     */
    public static String getEndTime() {
        return getStringFromTime(new Date(), "yyyy-MM-dd");
    }

    /**
     * The current month, e.g. "2024-03".
     */
    public static String getCurrentMonth() {
        return getStringFromTime(new Date(), "yyyy-MM");
    }

    /**
     * Day of the year (1 for 1 January) of a "yyyy-MM-dd" date; the chart x offset of a range start.
     */
    public static int ge(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        // Restarts every year: "2024-03-01" gives 61, but "2025-01-01" gives 1.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Formats a Date or a time in milliseconds with the pattern; null gives "".
     */
    public static String getStringFromTime(Object time, String pattern) {
        // format accepts a Date or a Number; any other type throws IllegalArgumentException. A new
        // formatter is made per call because SimpleDateFormat is not thread-safe.
        return time == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    /**
     * Parses text with the pattern into its time in milliseconds, or null when it does not match.
     * Generic only because callers assign the result to different declared types; the value is
     * always a Long.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getTimeFromString(String text, String pattern) {
        try {
            // Lenient parsing rolls "2024-02-30" over to 1 March, and text after a match is
            // ignored.
            return text == null ? null : (T) Long.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
