// Stand-in for MarqueeView (com.sunfusheng.marqueeview): only what this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only imported by the app; a plain view.
 */
public class MarqueeView extends View {

    public MarqueeView(Context context) {
        super(context);
    }

    /**
     * Ignores the marquee attributes and scrolls nothing, unlike the library's view.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
