/*
 * Lets the user pick a start date and an end date on two sets of wheels inside a bottom dialog.
 * The constructor parses the bounds and the default date, then builds two DateWheels over the
 * shared bounds. Each DateWheels rebuilds its month and day adapters when its year or month moves,
 * so only dates within the bounds are offered. The confirm button reads both wheels back as text
 * and refuses a start later than the end; otherwise it dismisses the dialog and calls the
 * listener.
 */
package com.dorrinix.hkrt.sharebenifit.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrinix.hkrt.sharebenifit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with two year/month/day wheels, for the start and the end of a date range
 * within the allowed bounds; "确定" hands both back as "yyyy-MM-dd".
 */
public class DoubleDateSelectDialog extends Dialog {

    /**
     * Told the picked range, e.g. ("2019-03-01", "2019-03-15").
     */
    public interface OnDateSelectFinished {
        /**
         * Called only on confirm, after the start has been checked not to be later than the end.
         */
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * Inclusive bounds shared by both wheel sets; each DateWheels reads them when it builds its
     * adapters.
     */
    private final Calendar mMin;
    private final Calendar mMax;
    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    private OnDateSelectFinished mOnDateSelectFinished;

    /**
     * @param allowedSmallestTime first day that can be picked, "yyyy-MM-dd"
     * @param allowedBiggestTime  last day that can be picked
     * @param defaultChooseDate   day both wheels start on
     */
    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        // Must come before setContentView, because Android refuses a window feature once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_double_date_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own drawing show; the window
            // sits at the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The bounds must be parsed before the DateWheels are built, because their constructors
        // read mMin and mMax.
        mMin = parse(allowedSmallestTime);
        mMax = parse(allowedBiggestTime);
        Calendar initial = parse(defaultChooseDate);
        final DateWheels begin = new DateWheels(R.id.widget_begin_year, R.id.widget_begin_month, R.id.widget_begin_day, initial);
        // Both sets start on the same day, and that day should lie within the bounds, because
        // select turns it straight into an index.
        final DateWheels end = new DateWheels(R.id.widget_end_year, R.id.widget_end_month, R.id.widget_end_day, initial);
        findViewById(R.id.widget_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.widget_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = begin.getDate();
                String endTime = end.getDate();
                // Same-length "yyyy-MM-dd" strings compare in date order.
                if (startTime.compareTo(endTime) > 0) {
                    // The dialog stays open here so the user can correct either date; equal dates
                    // pass the check.
                    Toast.makeText(getContext(), "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog dismisses before calling back, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (mOnDateSelectFinished != null) {
                    mOnDateSelectFinished.onSelectFinished(startTime, endTime);
                }
            }
        });
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        mOnDateSelectFinished = onDateSelectFinished;
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            // A bad string fails construction at once instead of leaving a wheel with no date.
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
        return calendar;
    }

    /**
     * The year, month and day wheels of one date; months and days offered follow the year and
     * month picked and the allowed bounds.
     */
    private class DateWheels implements OnWheelChangedListener {

        private final WheelView mYear;
        private final WheelView mMonth;
        private final WheelView mDay;

        DateWheels(int yearId, int monthId, int dayId, Calendar initial) {
            mYear = findViewById(yearId);
            mMonth = findViewById(monthId);
            mDay = findViewById(dayId);
            // The year range comes straight from the bounds, e.g. 2018 to 2020 gives three items.
            mYear.setAdapter(new NumberAdapter(mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR), "年"));
            // The year is selected before the months are built, and the months before the days,
            // because updateMonths reads the year wheel and updateDays reads both.
            select(mYear, initial.get(Calendar.YEAR));
            // Calendar months run 0 to 11, so 1 is added to reach the 1 to 12 values the month
            // wheel holds.
            updateMonths(initial.get(Calendar.MONTH) + 1);
            updateDays(initial.get(Calendar.DAY_OF_MONTH));
            // Listeners attach only after all three wheels hold adapters, because onChanged reads
            // them.
            mYear.addChangingListener(this);
            mMonth.addChangingListener(this);
        }

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A year change can move the month bounds, so months are rebuilt first, keeping the
            // current month number; days are then rebuilt whichever wheel moved.
            if (wheel == mYear) {
                updateMonths(value(mMonth));
            }
            updateDays(value(mDay));
        }

        String getDate() {
            // Locale.US keeps the digits ASCII and zero-padded, e.g. "2019-03-01", so the confirm
            // check can compare the strings.
            return String.format(Locale.US, "%04d-%02d-%02d", value(mYear), value(mMonth), value(mDay));
        }

        private void updateMonths(int month) {
            int year = value(mYear);
            // Only the boundary years are cut short: with bounds 2018-05-10 and 2020-02-20, 2018
            // offers months 5 to 12, 2020 offers 1 to 2 and 2019 offers 1 to 12.
            int from = year == mMin.get(Calendar.YEAR) ? mMin.get(Calendar.MONTH) + 1 : 1;
            int to = year == mMax.get(Calendar.YEAR) ? mMax.get(Calendar.MONTH) + 1 : 12;
            mMonth.setAdapter(new NumberAdapter(from, to, "月"));
            select(mMonth, month);
        }

        private void updateDays(int day) {
            int year = value(mYear);
            int month = value(mMonth);
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so the calendar holds exactly the first of
            // the month before its length is asked for.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            boolean minMonth = year == mMin.get(Calendar.YEAR) && month == mMin.get(Calendar.MONTH) + 1;
            boolean maxMonth = year == mMax.get(Calendar.YEAR) && month == mMax.get(Calendar.MONTH) + 1;
            int from = minMonth ? mMin.get(Calendar.DAY_OF_MONTH) : 1;
            // Outside the boundary months the day count comes from the calendar, so February 2019
            // offers days 1 to 28. With the bounds above, May 2018 offers 10 to 31 and February
            // 2020 offers 1 to 20.
            int to = maxMonth ? mMax.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            mDay.setAdapter(new NumberAdapter(from, to, "日"));
            select(mDay, day);
        }

        private int value(WheelView wheel) {
            // Wheel items start at the adapter's minimum, so the value is that minimum plus the
            // index, e.g. index 2 on months from 5 is 7.
            return ((NumberAdapter) wheel.getAdapter()).mMinValue + wheel.getCurrentItem();
        }

        private void select(WheelView wheel, int value) {
            // The inverse of value: 7 on months from 5 selects index 2.
            wheel.setCurrentItem(value - ((NumberAdapter) wheel.getAdapter()).mMinValue);
        }
    }

    /**
     * The numbers from min to max with a unit, e.g. "03月".
     */
    private static class NumberAdapter implements WheelAdapter {

        private final int mMinValue;
        private final int mMaxValue;
        private final String mUnit;

        NumberAdapter(int minValue, int maxValue, String unit) {
            mMinValue = minValue;
            mMaxValue = maxValue;
            mUnit = unit;
        }

        @Override
        public int getItemsCount() {
            // The count is inclusive, e.g. 5 to 12 gives 8 items.
            return mMaxValue - mMinValue + 1;
        }

        @Override
        public String getItem(int index) {
            // Each number is zero-padded to two digits and given the unit, e.g. 7 with "月" gives
            // "07月"; years print in full, e.g. "2019年".
            return String.format(Locale.US, "%02d", mMinValue + index) + mUnit;
        }

        @Override
        public int getMaximumLength() {
            // The last item holds the largest number, and with padding no item is longer, so its
            // length serves as the widest, e.g. "31日" is 3.
            return getItem(getItemsCount() - 1).length();
        }
    }
}
