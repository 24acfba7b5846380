/*
 * Marker for count charts: writes the touched y value, rounded, into tvContent and places itself
 * centred above the point.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart marker showing the touched count as a whole number, centred above the point.
 */
public class MyNumMarkerView extends MarkerView {

    private final TextView mTvContent;

    public MyNumMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Math.round on a float gives an int, so 12.5 shows "13", 12.4 shows "12", and no decimal
        // point appears.
        mTvContent.setText(String.valueOf(Math.round(e.getY())));
        // The base refresh measures and lays out the marker, so it comes after setText to size the
        // marker for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
