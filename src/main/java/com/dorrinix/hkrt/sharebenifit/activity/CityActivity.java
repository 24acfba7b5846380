/*
 * Shows the top-level area list, requested with the fixed code "1" and grouped by letter, as the
 * first step of an area picker. The list is built as in City2Activity: the presenter's setCity
 * answer becomes a flat row list plus a map of group start positions that the floating header
 * decoration draws. Tapping a row opens City1Activity with that row's code and name under "code"
 * and "p", using request code 200. When that screen returns result 3, the bean under "data" is
 * handed back to this activity's own caller with result 3, and this screen finishes.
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

public class CityActivity extends BaseMvpActivity<CityPresenter> implements CityContact.IView{

    private MyContactsListAdapter mContactsListAdapter;

    private RecyclerView mRecyclerView;
    /**
     * It is never reassigned here, so every request from this screen sends "1".
     */
    private String code="1";
    private ArrayList<MyAreaBean.ListBean> mContactList = new ArrayList<>();
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private int pos=0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,false);
        setTitles("省");
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        mContactsListAdapter = new MyContactsListAdapter(LayoutInflater.from(this), mContactList,this);

        mRecyclerView.setAdapter(mContactsListAdapter);


        mContactsListAdapter.setOnContactsBeanClickListener(new MyContactsListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(MyAreaBean.ListBean contacts) {

                Intent intent = new Intent(CityActivity.this, City1Activity.class);
                intent.putExtra("code",contacts.getCode());
                intent.putExtra("p", contacts.getName());
                // onActivityResult matches request code 200 to recognise the reply from this
                // screen.
                startActivityForResult(intent,200);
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
        // This is the same rebuild as in City2Activity. Each group's letter is keyed by the number
        // of rows added before that group, so group sizes 4 and then 1 give the keys 0 and 4.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as the user backing out with no result
        // set, leaves this screen open.
        if(requestCode==200&&resultCode==3)
        {
            // getSerializableExtra only returns the bean if it was stored as a Serializable extra.
            MyAreaBean.ListBean listBean=(MyAreaBean.ListBean)data.getSerializableExtra("data");
            Intent intent=new Intent();
            intent.putExtra("data",listBean);
            setResult(3,intent);
            finish();
        }
    }
}
