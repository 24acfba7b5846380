/*
 * Lets the user pick a province, city and district across the three pages of a ViewPager and
 * returns the district to the caller. All three adapters are built on the same mContactList, and
 * every presenter reply arrives in setArea, which flattens it into that list. preOperation then
 * records where each initial starts, refreshes the adapter for the current index and pages to it.
 * Province and city clicks set index and request the children of the chosen code, and the back
 * buttons page backwards and reload the previous level, so index must be set before each request.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.adpter.ContactsListAdapter;
import com.dorrinix.hkrt.sharebenifit.adpter.MyPagerAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SeleAreaContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SeleAreaPresenter;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;
import com.dorrinix.hkrt.sharebenifit.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SeleAreaActivity extends BaseMvpActivity<SeleAreaPresenter> implements SeleAreaContact.IView {

    private CustomViewPager mVp;
    /**
     * Area code requested on start and when going back from the city page; its reply fills the
     * province page.
     */
    private String code = "1";
    private ContactsListAdapter mProvinceAdapter;
    private ContactsListAdapter mCityAdapter;
    private ContactsListAdapter mDistrictAdapter;
    /**
     * Flattened children of the last reply; the same list instance is passed to all three
     * adapters, and setArea clears and refills it for whichever page is loading.
     */
    private ArrayList<AreaBean.ListBeanX.ListBean> mContactList = new ArrayList<>();
    /**
     * Maps a list position to the initial that starts a group there; preOperation rebuilds it
     * after each reply, and this one map is passed to the floating-bar decoration of every page.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * Set to LOADING by the first load and by the back buttons, and reset to NONE by setArea;
     * while it is LOADING the three lists swallow touches.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private int index;//要显示的页面 0.省 1.市 2.区
    private RecyclerView mProvinceRecyclerView;
    private RecyclerView mCityRecyclerView;
    private RecyclerView mDistrictRecyclerView;
    /**
     * Name and code of the chosen province; the code lets the district page's back button reload
     * the city list.
     */
    private String province;
    private String provinceCode;
    /**
     * Name of the chosen city, joined with the province and district into the name that is
     * returned.
     */
    private String city;

    private enum LOADSTATE {NONE, LOADING, MORE}


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sele_area;
    }


    @Override
    protected void initView() {
        super.initView();
        mVp = findViewById(R.id.vp);

        View provinceView = View.inflate(this, R.layout.sele_area, null);
        View cityView = View.inflate(this, R.layout.sele_area1, null);
        View districtView = View.inflate(this, R.layout.sele_area2, null);

        View ivBack = provinceView.findViewById(R.id.ic_back);
        View ivBack1 = cityView.findViewById(R.id.ic_back1);
        View ivBack2 = districtView.findViewById(R.id.ic_back2);

        ivBack.setOnClickListener(this);
        ivBack1.setOnClickListener(this);
        ivBack2.setOnClickListener(this);

        mProvinceRecyclerView = provinceView.findViewById(R.id.recyclerView);
        mCityRecyclerView = cityView.findViewById(R.id.recyclerView);
        mDistrictRecyclerView = districtView.findViewById(R.id.recyclerView);

        //设置为列表
        mProvinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDistrictRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加分割线
        mProvinceRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mCityRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mDistrictRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        //设置数据
        mProvinceAdapter = new ContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mProvinceAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean) {
                // index tells preOperation which adapter to refresh and which page to show once
                // the children of this province arrive.
                index = 1;
                province = bean.getName();
                provinceCode = bean.getCode();
                basePresenter.area(bean.getCode());
            }
        });

        //设置数据
        mCityAdapter = new ContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mCityAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean) {
                index = 2;
                city = bean.getName();
                basePresenter.area(bean.getCode());
            }
        });

        //设置数据
        mDistrictAdapter = new ContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mDistrictAdapter.setOnContactsBeanClickListener(new ContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(AreaBean.ListBeanX.ListBean bean) {
                // Choosing a district ends the picker: its name is rewritten in place to the full
                // path, so province A, city B and district C give "A B C", and the bean goes back
                // under the key data with result code 3.
                String area = bean.getName();
                bean.setName(province + " " + city + " " + area);
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(3, intent);
                finish();
            }
        });


        // Each decoration is given the same mHeaderList instance.
        mProvinceRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mCityRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mDistrictRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));


        //加载时不响应触摸
        mProvinceRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so taps and scrolls on this list are ignored
                // until setArea clears LOADING.
                if (mCurrentState == LOADSTATE.LOADING) {
                    return true;
                }
                return false;
            }
        });

        mCityRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCurrentState == LOADSTATE.LOADING) {
                    return true;
                }
                return false;
            }
        });

        mDistrictRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCurrentState == LOADSTATE.LOADING) {
                    return true;
                }
                return false;
            }
        });


        mProvinceRecyclerView.setAdapter(mProvinceAdapter);
        mCityRecyclerView.setAdapter(mCityAdapter);
        mDistrictRecyclerView.setAdapter(mDistrictAdapter);

        //创建适配器
        ArrayList<View> pageView = new ArrayList<>();
        pageView.add(provinceView);
        pageView.add(cityView);
        pageView.add(districtView);
        MyPagerAdapter adapter = new MyPagerAdapter(pageView);
        mVp.setAdapter(adapter);

        //保留其余两个页面
        mVp.setOffscreenPageLimit(2);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The province page's back button closes the picker without setting a result.
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_back1:
                // Going back pages the ViewPager and reloads the top level into the shared list.
                mVp.setCurrentItem(0, true);
                index = 0;
                // LOADING blocks touches until the province list has replaced the city list.
                mCurrentState = LOADSTATE.LOADING;
                basePresenter.area(code);
                break;
            case R.id.ic_back2:
                // Pages back from districts to cities and reloads the cities of the stored
                // province code.
                mVp.setCurrentItem(1, true);
                index = 1;
                mCurrentState = LOADSTATE.LOADING;
                basePresenter.area(provinceCode);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // State starts as NONE, so the first load always raises it to LOADING and blocks touches
        // until its reply.
        if (mCurrentState == LOADSTATE.NONE) {
            mCurrentState = LOADSTATE.LOADING;
        }
        basePresenter.area(code);
    }

    @Override
    public void setArea(AreaBean bean) {
        // The reply groups its areas, and their children are joined into one flat list in reply
        // order; the header pass below relies on that order.
        mContactList.clear();
        for (AreaBean.ListBeanX listBeanX : bean.getList()) {
            mContactList.addAll(listBeanX.getList());
        }
        if (mCurrentState == LOADSTATE.LOADING) {
            mCurrentState = LOADSTATE.NONE;
        }
        preOperation();
    }


    /**
     * With index 0 no paging happens, since the back button has already moved to page 0 and the
     * first load starts there.
     */
    private void preOperation() {
        mHeaderList.clear();

        if (mContactList.size() == 0) {
            // An empty reply clears every page, since all adapters share the list, and the page
            // does not move.
            mProvinceAdapter.notifyDataSetChanged();
            mCityAdapter.notifyDataSetChanged();
            mDistrictAdapter.notifyDataSetChanged();
            return;
        }

        // The first entry always opens a group.
        addHeaderToList(0, mContactList.get(0).getInitial());

        for (int i = 1; i < mContactList.size(); i++) {
            // A new group starts wherever the initial differs from the previous entry, ignoring
            // case: initials A, a, B, C, C give headers {0=A, 2=B, 3=C}.
            if (!mContactList.get(i - 1).getInitial().equalsIgnoreCase(mContactList.get(i).getInitial())) {
                addHeaderToList(i, mContactList.get(i).getInitial());
            }
        }

        Log.d("mHeaderList", "preOperation: " + mHeaderList.toString());
        //更新适配器
        if (index == 1) {
            mCityAdapter.notifyDataSetChanged();
            mVp.setCurrentItem(1, true);
        } else if (index == 2) {
            mDistrictAdapter.notifyDataSetChanged();
            mVp.setCurrentItem(2, true);
        } else {
            mProvinceAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 记录每个首字母分组在列表中的起始位置
     *
     * @param pos               索引
     * @param tag               标签
     */
    private void addHeaderToList(int pos, String tag) {
        // Positions are added in increasing order, so the map's insertion order follows the list.
        mHeaderList.put(pos, tag);
    }

}
