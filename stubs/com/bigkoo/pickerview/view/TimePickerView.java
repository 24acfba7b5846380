// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A panel with year, month and day wheels inside the set range and 取消/确定 buttons, shown at the
 * bottom of the activity over a dimmed background, or in a dialog.
 */
public class TimePickerView {

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final FrameLayout root;
    private final LinearLayout content;
    private Dialog dialog;
    private ViewGroup decor;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar startDate, Calendar endDate, Calendar date, boolean[] type, boolean isDialog,
                          final View.OnClickListener cancelListener) {
        this.listener = listener;
        this.changeListener = changeListener;
        start = startDate != null ? startDate : newDate(1900, 0, 1);
        end = endDate != null ? endDate : newDate(2100, 11, 31);
        Calendar initial = date != null ? date : Calendar.getInstance();

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        content.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(context, wheels, type.length > 0 && type[0]);
        month = wheel(context, wheels, type.length > 1 && type[1]);
        // Only the first three flags are read, so hour, minute and second columns never appear in
        // this stub, unlike the library, which shows them when type[3] to type[5] are true.
        day = wheel(context, wheels, type.length > 2 && type[2]);
        content.addView(wheels);

        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(initial.get(Calendar.YEAR));
        updateRanges();
        month.setValue(initial.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(getSelectedDate());
                }
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        day.setOnValueChangedListener(onChange);

        root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog || !(context instanceof Activity)) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
        } else {
            decor = ((Activity) context).findViewById(android.R.id.content);
            root.setBackgroundColor(0x60000000);
            root.setClickable(true);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            content.setClickable(true);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.listener != null) {
                    TimePickerView.this.listener.onTimeSelect(getSelectedDate(), v);
                }
                dismiss();
            }
        });
    }

    private static Calendar newDate(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.rgb(0x05, 0x7D, 0xFF));
        return view;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Limits the month and day wheels to the range and to the days of the chosen month.
     */
    private void updateRanges() {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        month.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        int days = newDate(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(firstYear && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(lastYear && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : days);
    }

    private Date getSelectedDate() {
        return newDate(year.getValue(), month.getValue() - 1, day.getValue()).getTime();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            // The panel appears at once, with no slide-in animation, unlike the library, which
            // animates it in from the bottom.
            decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            decor.removeView(root);
        }
    }

    /**
     * The dialog when built with isDialog(true), else null.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The panel holding the buttons and wheels; its parent is a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return content;
    }
}
