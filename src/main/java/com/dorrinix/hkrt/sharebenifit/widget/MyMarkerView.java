/*
 * Marker for the amount charts. It writes the touched entry's y value with two decimals into
 * tvContent before the base refresh, and offsets itself so its bottom centre sits on the point.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

/**
 * Chart marker showing the touched amount, e.g. "￥1234.50", centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView mTvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Locale.getDefault() picks the decimal mark, so some locales give "￥1234,50".
        mTvContent.setText(String.format(Locale.getDefault(), "￥%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height. For example, a 200x80 marker is
        // drawn from (-100, -80) relative to the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
