/*
 * Pages a ViewPager through a fixed list of prebuilt views. Each page's key object is the view
 * itself, which is added to the container when the page is created and removed when it is
 * destroyed. Every page title is an empty string.
 */
package com.dorrinix.hkrt.sharebenifit.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public MyPagerAdapter(ArrayList<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the same view it added.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
    @Override
    public int getItemPosition(Object object) {
        // Keeps the base default, so existing pages keep their places after notifyDataSetChanged.
        return super.getItemPosition(object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
