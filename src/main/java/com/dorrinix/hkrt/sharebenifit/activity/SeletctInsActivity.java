/*
 * Lists organizations page by page for the user to pick one, filtered by a search box, and either
 * returns the pick or transfers devices to it, depending on the type extra. Queries go through
 * initData to the presenter, and its replies land in setQueIns or setOnError. mCurrentState
 * decides whether a reply replaces or extends the list, and it keeps searches and load-more
 * requests from overlapping. A confirmed transfer ends in sethuaBo, which posts EventBus messages
 * and closes with a result.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SelectInsContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SelectInsPresenter;
import com.dorrinix.hkrt.sharebenifit.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeletctInsActivity extends BaseMvpActivity<SelectInsPresenter> implements SelectInsContact.IView {

    private EditText mEd;
    /**
     * page starts at 1 and counts loaded pages; pageSize is both the request size and the
     * threshold that decides whether more pages exist.
     */
    private int page = 1;
    private int pageSize = 20;
    private BaseQuickAdapter mAdapter;
    private ArrayList<QueInsBean> mShowitem = new ArrayList<>();
    /**
     * Starts as LOADING so the first reply replaces the list; NONE means idle, and searches and
     * load more start only from NONE.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Sent with every query: 0 for types 0 and 2, and 1 for any other type.
     */
    private int isInclude;
    private String organName;
    private String organNum;
    /**
     * Mode from the type extra, default 1: types 1 and 2 return the chosen organization, and other
     * types move devices to it after confirmation.
     */
    private int mType;
    /**
     * The start and end positions are used by type 3 transfers; mSerialNos is read only for type 0
     * and used by the other transfer call.
     */
    private String mStartPos;
    private String mEndPos;
    private String mSerialNos;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_seletct_ins;
    }

    private enum LOADSTATE {NONE, LOADING, MORE}


    @Override
    protected void initView() {
        super.initView();
        mType = getIntent().getIntExtra("type", 1);

        mStartPos = getIntent().getStringExtra("startPos");
        mEndPos = getIntent().getStringExtra("endPos");
        if(mType==0){
            isInclude = 0;
             mSerialNos = getIntent().getStringExtra("serialNos");
        }else if(mType==2){
            isInclude = 0;
        }else{
            isInclude =1;
        }

        TextView toolBarTitle = findViewById(R.id.toolbar_title);
        toolBarTitle.setText("机构归属");


        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search is ignored while any load is running, so the text typed then stays
                    // in the box until the next search.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        // The trimmed text becomes the name filter for this page and every later
                        // page until the next search.
                        organName = mEd.getText().toString().trim();
                        // Restarting at page 1 while in LOADING makes setQueIns replace the list
                        // rather than append to it.
                        page = 1;
                        initData();
                    }
                    return true;
                }
                return false;
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MyDividerItemDecoration mDecoration = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(mDecoration);

        mAdapter = new BaseQuickAdapter<QueInsBean, BaseViewHolder>(R.layout.itme_select_ins, mShowitem) {
            @Override
            protected void convert(BaseViewHolder helper, QueInsBean item) {
                helper.setText(R.id.tv, item.getOrganName());
                helper.setText(R.id.tv1, item.getOrganNum());
            }
        };


        recyclerView.setAdapter(mAdapter);

        //处理加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guarded by NONE, so load more never overlaps a search or another page request.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private AlertDialog.Builder mBuilder;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueInsBean listBean = mShowitem.get(position);
                // Types 1 and 2 only return the chosen organization, with result code 2.
                if (mType == 1||mType==2) {
                    Intent intent = new Intent();
                    intent.putExtra("data", listBean);
                    setResult(2, intent);
                    finish();
                } else {
                    mBuilder = new AlertDialog.Builder(SeletctInsActivity.this);
                    mBuilder.setMessage("确认将所选设备划拨给" + listBean.getOrganName())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Type 3 transfers the device range from the intent; every
                                    // other confirming type sends the serial numbers instead.
                                    if(mType == 3){
                                        basePresenter.huaBoIn(listBean.getSid(),mStartPos,mEndPos);
                                    }else {
                                        basePresenter.huaBo(listBean.getSid(),mSerialNos);
                                    }
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });

                    mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    mBuilder.show();


                }
            }
        });


        setOnClick(R.id.toolbar_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Searches and load more both come through here, each query carrying the current filter
        // and page.
        basePresenter.queIns(isInclude, organName, organNum, page, pageSize);
    }

    @Override
    public void setQueIns(List<QueInsBean> insBeans) {
        // LOADING marks a first load or a new search, so the old rows are dropped; after load more
        // the new rows are appended.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowitem.clear();
        }
        mShowitem.addAll(insBeans);
        mAdapter.setNewData(mShowitem);
        //返回数量不足一页，没有更多数据
        if (insBeans.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to NONE in every case, so searching and load more are allowed again.
        mCurrentState = LOADSTATE.NONE;
    }

    /** A failed load-more steps the page back, so the next one asks for it again. */
    @Override
    public void setOnError() {
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        // The state is reset after a failed first load or search too, so the user can search
        // again.
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void sethuaBo(NoDataBean noDataBean) {
        // After a transfer, three SizeMessage events go out on the default EventBus, then result
        // code 1001 with data set to true is returned before the screen closes.
        showTipMsg(noDataBean.getMsg());
        EventBus.getDefault().post(new SizeMessage("init"));
        EventBus.getDefault().post(new SizeMessage("init1"));
        EventBus.getDefault().post(new SizeMessage("initData"));
        Intent intent = new Intent();
        intent.putExtra("data",true);
        setResult(1001,intent);
        finish();
    }
}
