/*
 * Hosts the message screen: a ViewPager with two MessageFragment pages, each labelled from titles
 * and linked to an XTabLayout. The presenter is injected, but its setData callback does nothing
 * here. The iv button closes the activity.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyMessageContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyMessagePresenter;
import com.dorrinix.hkrt.sharebenifit.fragment.MessageFragment;

public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter> implements MyMessageContact.IView {

    /**
     * Order matters: each index is both the tab label and the position passed to MessageFragment,
     * so 0 is announcements and 1 is personal messages.
     */
    private String[] titles = {"系统公告", "个人消息"};

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        XTabLayout xTabLayout = findViewById(R.id.xTab);
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the labels follow
        // titles.
        xTabLayout.setupWithViewPager(vp);
        setOnClick(new int[]{R.id.iv});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setData(String data) {
    }

    public class MyAdapter extends FragmentPagerAdapter {
        private int mCount = 2;


        private int[] mColors = new int[]{//设置的颜色
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark
        };

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        //创建fragment
        @Override
        public Fragment getItem(int position) {

            Fragment fragment = MessageFragment.newInstance(position);

            return fragment;
        }

        //表示总共有多少项数据
        @Override
        public int getCount() {
            // The page count comes from titles.length, so adding a title adds a page.
            return titles.length;
        }

        //获取每一个页签上的内容
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

    }

}
