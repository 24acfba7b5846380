// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): only what this app calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn in a corner of a chart.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
