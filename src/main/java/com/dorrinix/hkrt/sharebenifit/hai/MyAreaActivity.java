/*
 * Drives a three-level area picker: three inflated pages sit in a custom view pager, and each page
 * holds a list of area entries grouped under letter headers. Picking an entry on the first or
 * second page stores its name and code, sets index to the next level and calls initData, which
 * asks the presenter for the entries under that code. The reply arrives in setData, which fills
 * the list chosen by index and slides the pager forward. Picking on the third page ends the flow
 * by returning the joined names to the caller. All three pages share index, code and one header
 * map.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.adpter.Contacts1ListAdapter;
import com.dorrinix.hkrt.sharebenifit.adpter.MyPagerAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyAreaContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyAreaPresenter;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;
import com.dorrinix.hkrt.sharebenifit.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyAreaActivity extends BaseMvpActivity<MyAreaPresenter> implements MyAreaContact.IView {

    private CustomViewPager mVp;

    private RecyclerView mRecyclerView, mRecyclerView1, mRecyclerView2;

    private Contacts1ListAdapter mContactsListAdapter, mContactsListAdapter1, mContactsListAdapter2;

    private ArrayList<MyAreaBean.ListBean> mContactList = new ArrayList<>();

    private ArrayList<MyAreaBean.ListBean> mContactList1 = new ArrayList<>();

    private ArrayList<MyAreaBean.ListBean> mContactList2 = new ArrayList<>();

    /**
     * Level whose list the next setData fills: 0 for the first page, 1 after a first-level pick, 2
     * after a second-level pick.
     */
    private int index;

    /**
     * Parent code sent to the presenter. It starts at "1" for the first load and is replaced by
     * each picked entry's code.
     */
    private String code = "1";

    private String province;//省

    private String city;//市

    /**
     * Maps the adapter position where each letter group starts to that letter. One map feeds the
     * header decorations of all three lists, so it always describes the most recent load.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    private static final String TAG = "MyAreaActivity";

    /**
     * Running start position while setData walks the groups.
     */
    private int pos = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mVp = findViewById(R.id.vp);
        View view = View.inflate(this, R.layout.sele_area, null);
        View view1 = View.inflate(this, R.layout.sele_area1, null);
        View view2 = View.inflate(this, R.layout.sele_area2, null);
        View back = view.findViewById(R.id.ic_back);
        View back1 = view1.findViewById(R.id.ic_back1);
        View back2 = view2.findViewById(R.id.ic_back2);
        // The three back buttons all use this activity as their click listener.
        back.setOnClickListener(this);
        back1.setOnClickListener(this);
        back2.setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView1 = view1.findViewById(R.id.recyclerView);
        mRecyclerView2 = view2.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView1.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mContactsListAdapter = new Contacts1ListAdapter(LayoutInflater.from(this), mContactList, this);
        mContactsListAdapter.setOnContactsBeanClickListener(new Contacts1ListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean bean) {
                // Setting the level before initData makes the reply fill the second list and move
                // to the second page.
                index = 1;
                province = bean.getName();
                code = bean.getCode();
                initData();
            }
        });
        mContactsListAdapter1 = new Contacts1ListAdapter(LayoutInflater.from(this), mContactList1, this);
        mContactsListAdapter1.setOnContactsBeanClickListener(new Contacts1ListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean bean) {
                index = 2;
                city = bean.getName();
                code = bean.getCode();
                initData();
            }
        });
        mContactsListAdapter2 = new Contacts1ListAdapter(LayoutInflater.from(this), mContactList2, this);
        mContactsListAdapter2.setOnContactsBeanClickListener(new Contacts1ListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean bean) {
                // Replaces the entry's name with province, city and the entry's own name joined by
                // single spaces, so "A", "B" and "C" give "A B C". It then hands the modified
                // entry back under "data" with result code 3 and closes.
                String s = bean.getName();
                bean.setName(province + " " + city + " " + s);
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(3, intent);
                finish();
            }
        });
        // All three decorations read the same mHeaderList instance, so they pick up setData's
        // changes without being rebuilt.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mRecyclerView1.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mRecyclerView2.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mRecyclerView.setAdapter(mContactsListAdapter);
        mRecyclerView1.setAdapter(mContactsListAdapter1);
        mRecyclerView2.setAdapter(mContactsListAdapter2);
        ArrayList<View> list = new ArrayList<>();
        list.add(view);
        list.add(view1);
        list.add(view2);
        MyPagerAdapter adapter = new MyPagerAdapter(list);
        mVp.setAdapter(adapter);
        // A limit of 2 keeps both non-visible pages alive, so lists filled earlier survive while
        // the user moves between levels.
        mVp.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends the current code. The click handlers change index and code first, so the answer
        // lands on the right page.
        basePresenter.loadData(code);
    }

    @Override
    public void setData(List<MyAreaBean> list) {
        ArrayList<MyAreaBean.ListBean> target = index == 1 ? mContactList1 : index == 2 ? mContactList2 : mContactList;
        target.clear();
        // Headers are rebuilt from nothing each time because the map is shared across pages.
        mHeaderList.clear();
        pos = 0;
        // Each group's entries are appended, and its letter is keyed by the position where the
        // group starts. For example, group A with 3 entries and group B with 2 give {0=A, 3=B},
        // and pos ends at 5.
        for (int i = 0; i < list.size(); i++) {
            target.addAll(list.get(i).getList());
            mHeaderList.put(pos, list.get(i).getLetter());
            pos += list.get(i).getList().size();
        }
        Log.d(TAG, "setData: " + mHeaderList.toString());
        // Only the refilled list is notified. The pager moves only for levels 1 and 2; a level-0
        // load leaves the current page as it is.
        if (index == 1) {
            mContactsListAdapter1.notifyDataSetChanged();
            mVp.setCurrentItem(1, true);
        } else if (index == 2) {
            mContactsListAdapter2.notifyDataSetChanged();
            mVp.setCurrentItem(2, true);
        } else {
            mContactsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_area;
    }
}
