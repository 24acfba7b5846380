package com.dorrinix.hkrt.sharebenifit.widget;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * X axis labels of the day charts: the x value is a day of the year (1 for 1 January, as
 * TimeUtils.ge gives it) and is shown as its date, e.g. 64 as "03/05".
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    /**
     * SimpleDateFormat is not thread-safe, so one formatter must not be used from two threads at
     * once.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());

    /**
     * @param chart the chart whose x axis this labels; the label depends on the value only
     */
    public DayAxisValueFormatter(Chart chart) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The current year is used, so the same value labels one day earlier in a leap year.
        Calendar calendar = Calendar.getInstance();
        // Days past the end of this year roll over into the next one.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        // Math.round turns 63.6 into 64; 64 is day 1 plus 63 days, which is 5 March, or 4 March in
        // a leap year.
        calendar.add(Calendar.DAY_OF_YEAR, Math.round(value) - 1);
        return mFormat.format(calendar.getTime());
    }
}
