/*
 * Shows the cities of one province as a list grouped under floating letter headers and hands the
 * chosen item back to the caller. The province code and a name prefix arrive in the intent, and
 * initData asks the presenter for that province's cities. setCity flattens the letter groups into
 * one list and records where each group starts. Tapping a city opens City2Activity with that
 * city's code and the combined name. When City2Activity returns result code 3, the chosen item is
 * passed back with the same code and this screen closes.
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

public class City1Activity extends BaseMvpActivity<CityPresenter> implements CityContact.IView {
    private RecyclerView mRecyclerView;
    private MyContactsListAdapter mContactsListAdapter;
    //联系人列表 存的是联系人类，也是将根据这个集合真正展示到列表
    private ArrayList<MyAreaBean.ListBean> mContactList = new ArrayList<>();

    //首字母悬浮头部信息
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * The initial "1" is overwritten by the intent extra in initView, before initData uses it.
     */
    private String code = "1";
    private String mP;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_city;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setTitles("市");
        code = getIntent().getStringExtra("code");
        mP = getIntent().getStringExtra("p");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //设置管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The decoration keeps this map instance, so setCity clears and refills it rather than
        // replacing it, which keeps the headers in step with the list.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        //设置适配器
        mContactsListAdapter = new MyContactsListAdapter(LayoutInflater.from(this), mContactList, this);
        mRecyclerView.setAdapter(mContactsListAdapter);
        //联系人点击事件
        mContactsListAdapter.setOnContactsBeanClickListener(new MyContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean bean) {
                Intent intent = new Intent(City1Activity.this, City2Activity.class);
                intent.putExtra("code", bean.getCode());
                // The prefix is the incoming "p" value, a space, and the tapped city's name.
                intent.putExtra("pre", mP + " " + bean.getName());
                startActivityForResult(intent, 201);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.city(code);
    }

    @Override
    public void setCity(List<MyAreaBean> bean) {
        mContactList.clear();
        mHeaderList.clear();
        // pos is the flat-list index where each letter group starts; for example, groups of 3 and
        // 2 items get headers at positions 0 and 3.
        int pos = 0;
        for (int i = 0; i < bean.size(); i++) {
            mContactList.addAll(bean.get(i).getList());
            addHeaderToList(pos, bean.get(i).getLetter());
            pos = pos + bean.get(i).getList().size();
        }
        mContactsListAdapter.notifyDataSetChanged();

    }

    /**
     * 朝头部Map中添加信息
     *
     * @param pos    item位置
     * @param letter 上悬浮标题
     */
    private void addHeaderToList(int pos, String letter) {
        mHeaderList.put(pos, letter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the city screen counts. The item is returned under "data" with
        // code 3, the same form this screen received it in.
        if (requestCode == 201 && resultCode == 3) {
            MyAreaBean.ListBean bean = (MyAreaBean.ListBean) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(3, intent);
            finish();
        }
    }

}
