// Stand-in for XTabLayout (com.androidkun:XTabLayout): only what this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of text tabs; the selected one is drawn in the accent colour with an
 * underline. Tabs fill the width (MODE_FIXED) or scroll (MODE_SCROLLABLE), and can follow a
 * ViewPager, taking their titles from its adapter.
 */
public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final List<Tab> tabs = new ArrayList<>();
    private final Strip strip;
    private final int normalColor = Color.rgb(0x66, 0x66, 0x66);
    private final int selectedColor;
    private int mode = MODE_FIXED;
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size()) {
                selectTab(tabs.get(position));
            }
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Only the theme's colorAccent is read here, and the layout's own XTabLayout attributes
        // such as xTabMode, xTabIndicatorColor or xTabSelectedTextColor are ignored in this stub,
        // unlike the library, which reads them from the XML.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.rgb(0x3F, 0x51, 0xB5));
        a.recycle();
        strip = new Strip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Appends a tab; the first tab added is selected.
     */
    public void addTab(Tab tab) {
        addTab(tab, selected == null);
    }

    private void addTab(Tab tab, boolean select) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabParams());
        if (select) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tabs follow the pager's pages and titles (also after notifyDataSetChanged), and selecting a
     * tab shows its page.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        if (pagerAdapter == null) {
            return;
        }
        removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (!tabs.isEmpty()) {
            selectTab(tabs.get(Math.min(viewPager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (tab == old) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.view.setTextColor(normalColor);
        }
        tab.view.setTextColor(selectedColor);
        strip.invalidate();
        smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        if (old != null && listener != null) {
            listener.onTabUnselected(old);
        }
        if (listener != null) {
            listener.onTabSelected(tab);
        }
        if (pagerAdapter != null && viewPager.getCurrentItem() != tab.position && tab.position < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    /**
     * One tab: its title and place in the strip.
     */
    public final class Tab {

        private final TextView view;
        private CharSequence text;
        private int position = -1;

        private Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(normalColor);
            float density = getResources().getDisplayMetrics().density;
            view.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            view.setMinHeight((int) (40 * density));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }

        public boolean isSelected() {
            return selected == this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * The row of tab views; draws the underline below the selected tab.
     */
    private class Strip extends LinearLayout {

        private final Paint paint = new Paint();

        Strip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected != null && selected.view.getParent() == this) {
                paint.setColor(selectedColor);
                float height = 2 * getResources().getDisplayMetrics().density;
                // The underline jumps straight to the new tab on the next draw, with no sliding
                // animation between tabs, unlike the library, which animates the indicator.
                canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(), getHeight(), paint);
            }
        }
    }
}
