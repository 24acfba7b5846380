/*
 * Shows the districts of one city as a lettered list and hands the tapped one back to the screen
 * that opened it. The city comes in the "city" extra, and initData passes it to the presenter's
 * bankArea request. The presenter answers through setData, which flattens the letter groups into
 * the rows and into the start-position map read by FloatingBarItemDecoration. A tap ends the
 * screen with result 1 and the district name under "area", which AreaBank1Activity's
 * onActivityResult expects.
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
import com.dorrinix.hkrt.sharebenifit.adpter.ContactsStringListAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.ProvincesBankBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BankAreaContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BankAreaPresenter;
import com.dorrinix.hkrt.sharebenifit.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AreaBank2Activity extends BaseMvpActivity<BankAreaPresenter> implements BankAreaContact.IView,View.OnClickListener{

    private ContactsStringListAdapter mContactsListAdapter;
    private ContactsStringListAdapter mContactsListAdapter1;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private ArrayList<String> mContactList = new ArrayList<>();
    /**
     * Shared by reference with FloatingBarItemDecoration, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * Guards initData: a bankArea request starts only from NONE, and setData returns the state to
     * NONE.
     */
    private AreaBank2Activity.LOADSTATE mcurrentState = AreaBank2Activity.LOADSTATE.NONE;
    private int index = 0;
    private int page = 0;

    private static final int RESULT_CODE = 1;
    private static final String TAG = "AreaBank2Activity";

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setMyTitle("区");

        // This city name is the argument initData passes to bankArea.
        city = getIntent().getStringExtra("city");

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mContactsListAdapter = new ContactsStringListAdapter(LayoutInflater.from(this), mContactList ,this);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsStringListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(String contactsBean) {
                page = 1;
                city = contactsBean;
                Intent intent = new Intent();
                intent.putExtra("area",contactsBean);
                // Result code 1 is the value AreaBank1Activity checks, together with request code
                // 13.
                setResult(RESULT_CODE,intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mContactsListAdapter);

        //使用addItemDecoration,设置 FloatingBarItemDecoration
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private String city;
    
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_area_bank;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mcurrentState == AreaBank2Activity.LOADSTATE.NONE) {
            mcurrentState = AreaBank2Activity.LOADSTATE.LOADING;
            basePresenter.bankArea(city);
        }
    }

    @Override
    public void setData(List<ProvincesBankBean> list) {
        Log.d(TAG, "setData: "+list.size());
        mContactList.clear();
        mHeaderList.clear();
        index = 0;
        List<ProvincesBankBean> mList = list;
        for (int i = 0; i < mList.size(); i++) {
            ProvincesBankBean bean = mList.get(i);
            mContactList.addAll(bean.getList());
            mHeaderList.put(index,bean.getLetter());
            index += bean.getList().size();

        }
        Log.d(TAG, "setData: "+mHeaderList.toString());
        mContactsListAdapter.notifyDataSetChanged();
        // Returning to NONE lets a later initData call send a new request.
        mcurrentState = AreaBank2Activity.LOADSTATE.NONE;
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

}
