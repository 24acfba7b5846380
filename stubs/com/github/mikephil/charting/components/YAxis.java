// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * A vertical axis of a chart; the minimum is taken from the data unless set.
 */
public class YAxis extends AxisBase {

    private Float axisMinimum;

    /**
     * The set minimum, or null when the data decides.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
