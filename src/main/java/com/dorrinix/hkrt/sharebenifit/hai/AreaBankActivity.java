/*
 * Lists provinces grouped by letter and is the first of three screens that together return a
 * "province city area" string. initData asks the presenter's loadProvinces, and setData flattens
 * the answer into rows and into the letter-start map read by FloatingBarItemDecoration. Tapping a
 * province remembers it and opens AreaBank1Activity with "pro" for request 13. That screen in turn
 * opens AreaBank2Activity, and each level prepends its own name and a space as the result travels
 * back. With X, Y and Z chosen, this screen finishes with result 1 and "X Y Z" under "city".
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

public class AreaBankActivity extends BaseMvpActivity<BankAreaPresenter> implements BankAreaContact.IView,View.OnClickListener{

    private ContactsStringListAdapter mContactsListAdapter;
    private ContactsStringListAdapter mContactsListAdapter1;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private ArrayList<String> mContactList = new ArrayList<>();
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * A loadProvinces request starts only from NONE, and setData resets the state to NONE.
     */
    private AreaBankActivity.LOADSTATE mcurrentState = AreaBankActivity.LOADSTATE.NONE;
    private int index = 0;
    private int page = 0;

    private static final int RESULT_CODE = 1;
    private static final String TAG = "AreaBankActivity";

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setMyTitle("省");

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mContactsListAdapter = new ContactsStringListAdapter(LayoutInflater.from(this), mContactList ,this);
        mContactsListAdapter.setOnContactsBeanClickListener(new ContactsStringListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(String contactsBean) {
                // setData reads the page value set here to decide whether to refresh the adapter.
                page = 1;
                province = contactsBean;
                // Moving to LOADING here means a later initData call sends no new loadProvinces
                // request, since that call checks for NONE.
                if (mcurrentState == AreaBankActivity.LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                }
                // "pro" is the key AreaBank1Activity reads for its bankCity request, and 13 is
                // matched in onActivityResult.
                startActivityForResult(new Intent(AreaBankActivity.this,AreaBank1Activity.class).putExtra("pro",contactsBean),13);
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

    private String province;
    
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
        if (mcurrentState == AreaBankActivity.LOADSTATE.NONE) {
            mcurrentState = AreaBankActivity.LOADSTATE.LOADING;
            basePresenter.loadProvinces();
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
        // The adapter is told the data changed only while page is still 0, that is, before the
        // first province tap.
        if (page != 1) {
            mContactsListAdapter.notifyDataSetChanged();
        }
        mcurrentState = AreaBankActivity.LOADSTATE.NONE;
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode: "+requestCode +"resultCode: "+resultCode);
        if (requestCode == 13 && resultCode == 1){
            // This "city" value already holds AreaBank1Activity's "city area" text, so prefixing
            // the province gives the full three-part string.
            String city = (String) data.getSerializableExtra("city");
            Intent intent = new Intent();
            intent.putExtra("city",province+" "+city);
            setResult(RESULT_CODE,intent);
            finish();
        }
    }
}
