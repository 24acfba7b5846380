/*
 * Wraps a PopupWindow built from an inflated layout. The constructor inflates the layout, creates
 * the window, then calls initView and initEvent. Subclasses therefore see contentView and
 * mInstance already set, but their own field initializers have not run yet.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over a layout; subclasses wire the layout's views in initView and initEvent,
 * which run once when it is made.
 */
public abstract class CommonPopupWindow {

    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // The last argument makes the window focusable, so it takes key input while shown.
        mInstance = new PopupWindow(contentView, width, height, true);
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mInstance.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        mInstance.dismiss();
    }
}
