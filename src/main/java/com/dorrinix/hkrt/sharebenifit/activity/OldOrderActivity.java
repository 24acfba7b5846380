/*
 * Shows the user's orders as scrollable tabs, one page per order status. initData asks the
 * presenter for dictionaries. setDict copies the first five entries of the "dict_order_status"
 * dictionary into titels, then attaches the adapter and links the tabs to the pager. Each page is
 * an OldOrderPageFragment built from its entry's code, and the entry's description becomes the tab
 * title.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OldOrderContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPresenter;
import com.dorrinix.hkrt.sharebenifit.fragment.OldOrderPageFragment;

import java.util.ArrayList;
import java.util.List;

public class OldOrderActivity extends BaseMvpActivity<OldOrderPresenter> implements OldOrderContact.IView {

    private XTabLayout mXTabLayout;
    private ViewPager mVp;
    private List<Dict.ListBean> mList;
    /**
     * Status entries behind both tab titles and pages; filled only in setDict, before the adapter
     * is set, so tabs and pages read the same list.
     */
    private ArrayList<Dict.ListBean> titels = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("我的订单");
        mXTabLayout = findViewById(R.id.xTab);
        mXTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mVp = findViewById(R.id.vp);
        setOnClick(new int[]{R.id.toolbar_back});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    public void setDict(List<Dict> list) {
        Log.d("setDict", "setDict: ");
        for (Dict d : list) {
            if (d.getName().equals("dict_order_status")) {
                // Takes entries 0 to 4 of the status dictionary, which therefore must hold at
                // least five entries; later entries get no tab.
                for (int i = 0; i < 5; i++) {
                    titels.add(d.getList().get(i));
                }
            }
        }
        // The adapter is attached only after titels is filled, because getCount reads it.
        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mXTabLayout.setupWithViewPager(mVp);
        // Keeps every other page alive, so five statuses give a limit of 4 and switching tabs does
        // not rebuild fragments.
        mVp.setOffscreenPageLimit(titels.size()-1);
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // the new page receives that status's code.
            return OldOrderPageFragment.newInstance(titels.get(position).getCode());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titels.get(position).getCodeDesc();
        }

        @Override
        public int getCount() {
            return titels.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}
