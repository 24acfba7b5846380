/*
 * Shows the areas under a parent code taken from the launching intent, grouped by letter, and
 * returns the tapped area to the caller. initView reads the "code" and "pre" extras and sets up a
 * RecyclerView whose adapter and floating header decoration share mContactList and mHeaderList.
 * initData asks the presenter for the areas of that code. The presenter answers through setCity,
 * which flattens the letter groups into those shared collections. A tap puts the "pre" value in
 * front of the area name and finishes with result code 3 and the area under the "data" extra.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.adpter.MyContactsListAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CityContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CityPresenter;
import com.dorrinix.hkrt.sharebenifit.widget.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class City2Activity  extends BaseMvpActivity<CityPresenter> implements CityContact.IView{

    private MyContactsListAdapter mContactsListAdapter;

    private RecyclerView mRecyclerView;
    private String code="1";
    private ArrayList<MyAreaBean.ListBean> mContactList = new ArrayList<>();
    /**
     * Maps the flat row index where each letter group starts to that group's letter; setCity fills
     * it.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private int pos=0;
    private String mPre;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setTitles("区");
        code=getIntent().getStringExtra("code");
        mPre=getIntent().getStringExtra("pre");
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mContactsListAdapter = new MyContactsListAdapter(LayoutInflater.from(this), mContactList,this);

        mRecyclerView.setAdapter(mContactsListAdapter);


        mContactsListAdapter.setOnContactsBeanClickListener(new MyContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean contacts) {
                String name=contacts.getName();
                // The bean itself is renamed before it is sent back, so with pre "X" and name "Y"
                // the caller receives "X Y".
                contacts.setName(mPre+" "+name);
                Intent intent=new Intent();
                intent.putExtra("data",contacts);
                // Result code 3 with the bean under "data" is the same reply format that
                // CityActivity checks for and passes on.
                setResult(3,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.city(code);
    }




    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_city;
    }

    @Override
    public void setCity(List<MyAreaBean> city) {
        // The list and map are emptied and refilled in place because the adapter and decoration
        // were built with these very objects. Example: group "A" with 3 items and group "B" with 2
        // items give 5 rows and headers {0:"A", 3:"B"}, and pos ends at 5.
        mContactList.clear();
        mHeaderList.clear();
        pos=0;
        for(int i=0;i<city.size();i++)
        {
            mContactList.addAll(city.get(i).getList());
            mHeaderList.put(pos,city.get(i).getLetter());
            pos=pos+city.get(i).getList().size();
        }



        mContactsListAdapter.notifyDataSetChanged();
    }

    private void addHeaderToList(int pos, String currentHeader) {
        mHeaderList.put(pos, currentHeader);
    }
}
