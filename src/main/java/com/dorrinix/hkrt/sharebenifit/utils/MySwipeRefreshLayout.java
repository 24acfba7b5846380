/*
 * Subclass of SwipeRefreshLayout that adds no behaviour; both constructors only pass through.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container, usable from XML.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so it must stay.
     */
    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
