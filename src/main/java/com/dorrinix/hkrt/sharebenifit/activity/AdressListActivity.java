/*
 * Lists the user's delivery addresses and routes edits back into the list. initData asks the
 * presenter to load, and setList puts the returned entries into the adapter. Each row's iv child
 * opens AddAdressActivity in edit mode with request 9 and remembers the row's position. The add
 * button opens the same screen in create mode with request 88. When "type" is 2 the screen works
 * as a picker and returns the tapped address with result code 100. mcurrentState marks a reload in
 * progress, so a second add result does not start another one.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AdressListContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AdressListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AdressListActivity extends BaseMvpActivity<AdressListPresenter> implements AdressListContact.IView {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; setList clears it only while a reload is
     * marked LOADING.
     */
    private ArrayList<AddressListBean.ListBean> mShowItem = new ArrayList<>();
    private int mType;
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    /**
     * Adapter position of the row last opened for editing, used to remove that row when the edit
     * screen reports a delete.
     */
    private int replace;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_adress_list;
    }

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1, the plain list mode; only 2 turns row taps into a selection.
        mType = getIntent().getIntExtra("type", 1);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("收货地址");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        mRecyclerView.addItemDecoration(dividerItem);

        mAdapter = new BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder>(R.layout.item_adress, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListBean.ListBean item) {
                Log.d(TAG, "convert: " + item);
                helper.setText(R.id.tv, item.getReceiveName());
                helper.setText(R.id.tv1, item.getMobile());
                helper.setText(R.id.tv3, item.getContent());
                View view = helper.getView(R.id.tv2);
                if (item.isDefaultX()) {
                    view.setVisibility(View.VISIBLE);

                } else {
                    view.setVisibility(View.GONE);
                }

                // Marks the iv child so its taps reach the item-child listener added to the
                // RecyclerView below.
                helper.addOnClickListener(R.id.iv);

            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.ListBean item = (AddressListBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv:
                        Intent intent = new Intent(AdressListActivity.this, AddAdressActivity.class);
                        intent.putExtra("type", 0);
                        // The edit screen needs type 0 and the address id, and its results come
                        // back through request code 9.
                        intent.putExtra("addressId", item.getId());
                        startActivityForResult(intent, 9);
                        replace = position;
                        break;
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mType == 2) {
                    AddressListBean.ListBean item = (AddressListBean.ListBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", item);
                    // Result 100 hands the chosen address to the caller under the "address" key.
                    setResult(100, intent);
                    finish();
                }

            }
        });




        setOnClick(R.id.toolbar_back, R.id.tv_add);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddAdressActivity.class);
                // Type 1 opens the blank form; request 88 is handled in onActivityResult.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 88);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();

        basePresenter.loadData();
    }

    @Override
    public void setList(AddressListBean data) {
        List<AddressListBean.ListBean> list = data.getList();
        // Only a reload marked LOADING clears the old rows. For example, after an add the state
        // goes from NONE to LOADING, the list is cleared and refilled, and the state returns to
        // NONE.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        // setNewData makes the returned list itself the adapter's data.
        mAdapter.setNewData(list);

        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setOnError() {
        // Resetting to NONE on failure lets the next add result start a reload again.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode + "resultCode:" + resultCode);
        if (requestCode == 9) {
            // Result 10 means the edited address was saved, so the whole list is fetched again.
            // Result 89 means it was deleted, so only the remembered row is dropped.
            if (resultCode == 10) {
                initData();

            } else if (resultCode == 89) {
                //删除，移除item
                mAdapter.remove(replace);

            }

        } else if (requestCode == 88) {
            // Every result from the add screen, including a cancel, starts a reload unless one is
            // already running.
            if (mcurrentState == LOADSTATE.NONE) {
                mcurrentState = LOADSTATE.LOADING;
                initData();
            }
        }
    }

    private enum LOADSTATE {

        NONE, LOADING, MORE

    }
}
