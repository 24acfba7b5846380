/*
 * Shows the cities of one province as a lettered list and returns the user's city-and-area choice
 * to its caller. The province arrives in the "pro" extra, and initData passes it to the
 * presenter's bankCity request. The presenter answers through setData, which flattens the letter
 * groups into the rows and into the header map read by FloatingBarItemDecoration. Tapping a city
 * remembers it and opens AreaBank2Activity for request 13. When that screen returns result 1 with
 * an "area", the two names are joined by a space and sent back under "city" before this screen
 * finishes.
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

public class AreaBank1Activity extends BaseMvpActivity<BankAreaPresenter> implements BankAreaContact.IView,View.OnClickListener{

    private ContactsStringListAdapter mContactsListAdapter;
    private ContactsStringListAdapter mContactsListAdapter1;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private ArrayList<String> mContactList = new ArrayList<>();
    /**
     * Maps the row position where each letter group starts to its letter. The same map object is
     * handed to FloatingBarItemDecoration, so setData clears and refills it in place rather than
     * assigning a new map.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * NONE means no request is in flight; initData moves it to LOADING and setData moves it back.
     */
    private AreaBank1Activity.LOADSTATE mcurrentState = AreaBank1Activity.LOADSTATE.NONE;
    private int index = 0;
    private int page = 0;
    private String mPro ;
    private static final int RESULT_CODE = 1;
    private static final String TAG = "AreaBankActivity";

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setMyTitle("市");

        mPro = getIntent().getStringExtra("pro");

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mContactsListAdapter = new ContactsStringListAdapter(LayoutInflater.from(this), mContactList ,this);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsStringListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(String contactsBean) {
                page = 1;
                city = contactsBean;
                // Request code 13 is matched in onActivityResult, and the tapped name stays in
                // city so it can prefix the returned area.
                startActivityForResult(new Intent(AreaBank1Activity.this,AreaBank2Activity.class).putExtra("city", contactsBean),13);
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
        // Skips a new bankCity request while an earlier one has not yet reached setData.
        if (mcurrentState == AreaBank1Activity.LOADSTATE.NONE) {
            mcurrentState = AreaBank1Activity.LOADSTATE.LOADING;
            basePresenter.bankCity(mPro);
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
        mcurrentState = AreaBank1Activity.LOADSTATE.NONE;
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode: "+requestCode +"resultCode: "+resultCode);
        // Both codes must match; any other result, such as the user backing out of the area list,
        // leaves this screen open.
        if (requestCode == 13 && resultCode == 1){
            String area = (String) data.getSerializableExtra("area");
            Intent intent = new Intent();
            // With city "X" and area "Y" the caller receives "X Y".
            intent.putExtra("city",city+" "+area);
            setResult(RESULT_CODE,intent);
            finish();
        }
    }
}
