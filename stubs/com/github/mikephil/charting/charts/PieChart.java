// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pie chart view; the app declares it but gives it no data, so it shows the "no data" text.
 */
public class PieChart extends Chart {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
