package com.dorrinix.hkrt.sharebenifit.doubledatepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" strings for the date range pickers.
 */
public class TimeUtil {

    /**
     * Today, e.g. "2024-03-15".
     */
    public static String getCurData() {
        return format(Calendar.getInstance());
    }

    /**
     * Yesterday, e.g. "2024-03-14": the last day with complete data.
     */
    public static String getLastData() {
        Calendar calendar = Calendar.getInstance();
        // Adding -1 to DAY_OF_MONTH carries into month and year: on the first of a month this
        // gives the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    /**
     * A new formatter on every call, because SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }
}
