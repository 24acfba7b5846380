/*
 * Lists directly run merchants for a date range with their total count, paged 20 at a time and
 * sortable. initView sets the range, builds the adapter over mShowItem and sends the first page
 * query. initData asks for dictionaries, whose "dict_mer_order" entry feeds the sort dialog.
 * Answers reach setDirMerList, which replaces or extends the rows according to mCurrentState.
 * Tapping a row opens DirMerDetailActivity with that merchant's sid; the date picker and the sort
 * dialog restart the list from page 1.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirMerContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.utils.StringUtils;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.MyDividerItemDecoration;
import com.dorrinix.hkrt.sharebenifit.widget.SortDialog;

import java.util.ArrayList;
import java.util.List;

public class DirMerActivity extends BaseMvpActivity<DirMerPresenter> implements DirMerContact.IView {

    private BaseQuickAdapter mAdapter;
    private TextView mTv_total;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private TextView mTv1;
    private TextView mTv2;
    /**
     * Start and end of the queried range. They begin as TimeUtils.getStartTime() and
     * TimeUtil.getCurData(), and the picker replaces them.
     */
    private String mThisMonthstart;
    private String mThisMonthend;
    /**
     * Null until a sort option is picked, and sent as-is with each query.
     */
    private String mOrderType;
    private TextView mTv_sort;
    private ArrayList<DirMerListBean.MerListsBean> mShowItem;
    private int pageSize =20;
    private int page=1;
    private RecyclerView mRecyclerView;
    public DirMerActivity(){
        mShowItem = new ArrayList<>();
    }
    private List<Dict.ListBean> sortItem=new ArrayList<>();
    /**
     * NONE is idle, LOADING fetches page 1 and replaces the rows, and MORE fetches the next page
     * and appends it.
     */
    private enum  LOADSTATE{
        NONE,LOADING,MORE;
    }
    /**
     * Starts as NONE, but initView sets LOADING before the first query so that answer replaces the
     * list.
     */
    private LOADSTATE mCurrentState=LOADSTATE.NONE;
    /**
     * Set when a date range is picked during a query. The next answer is then dropped and page 1
     * of the new range is requested.
     */
    private boolean mReloadPending = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        TextView view = (TextView) findViewById(R.id.toolbar_title);
        view.setText("商家管理");
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mThisMonthstart = TimeUtils.getStartTime();
        mThisMonthend = TimeUtil.getCurData();
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv1.setText(mThisMonthstart);
        mTv2.setText(mThisMonthend);

        mTv_sort = (TextView) findViewById(R.id.tv_sort);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false));


        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this , R.drawable.shape_line_divider);
        myDividerItemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(myDividerItemDecoration);

        // Each row shows the shop name, period and historical amounts, transaction count and
        // mobile number.
        mAdapter = new BaseQuickAdapter<DirMerListBean.MerListsBean , BaseViewHolder>(R.layout.item_dir_mer, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, DirMerListBean.MerListsBean item) {
                helper.setText(R.id.tv , item.getShopName());
                helper.setText(R.id.tv1 , "交易金额: " + item.getTransAmount());
                helper.setText(R.id.tv2 , "历史交易金额: " + item.getTotalTransAmount());
                helper.setText(R.id.tv4 , "交易笔数: " + item.getTransNum());
                helper.setText(R.id.tv3 , item.getMobile());

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The position indexes the adapter's data, and the merchant's sid is passed on as the "id"
        // extra.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DirMerActivity.this , DirMerDetailActivity.class);
                DirMerListBean.MerListsBean item = (DirMerListBean.MerListsBean) adapter.getItem(position);
                intent.putExtra("id",item.getSid());
                startActivity(intent);
            }
        });

        // Acts only when idle. It switches to MORE so the answer is appended, then asks for the
        // next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });
        mCurrentState = LOADSTATE.LOADING;
        loadData();
        setOnClick(R.id.bt,R.id.toolbar_back,R.id.tv_sort);
        // Picker bounds run from 2018-01-01 to TimeUtil.getCurData(), which is also the default
        // choice. They only need to be set before the picker is first built.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime=TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
    }

    private void loadData() {
        basePresenter.dirMerList(mThisMonthstart,mThisMonthend,mOrderType,page,pageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.tv_sort:
                // A sort pick applies only when idle. A tap during a query changes neither the
                // order nor the label.
                showDialog(new SortDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes sortItem, the same list the dialog was built from.
                        Dict.ListBean item = sortItem.get(position);
                        if (mCurrentState == LOADSTATE.NONE) {
                            mCurrentState = LOADSTATE.LOADING;
                            mOrderType = item.getCode();
                            mTv_sort.setText(item.getCodeDesc());
                            page = 1;
                            loadData();
                        }
                    }
                },sortItem);
                break;
        }
    }
    private void showDialog(SortDialog.SelectDialogListener selectDialogListener,final List<Dict.ListBean> item) {
        SortDialog selectDailog = new SortDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener,item);
        // Not shown once the activity is finishing, because showing a dialog on a closing window
        // can fail.
        if (!isFinishing()) selectDailog.show();
    }
    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_mer;
    }

    @Override
    public void setDirMerList(DirMerListBean dirMerListBean) {
        // This answer belongs to the previous date range, so it is discarded and page 1 of the new
        // range is requested.
        if(mReloadPending){
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            loadData();
            return;
        }
        // The total count is formatted with its unit by StringUtils.turn1.
        mTv_total.setText(StringUtils.turn1(dirMerListBean.getTotalNum() , "家"));
        List<DirMerListBean.MerListsBean> merLists = dirMerListBean.getMerLists();

        // LOADING clears the old rows, while MORE keeps them. Example: 20 rows, then 7 more, gives
        // 27 rows, and since 7 is under 20 paging ends.
        if (mCurrentState == LOADSTATE.LOADING){
            mShowItem.clear();
        }

        mShowItem.addAll(merLists);
        mAdapter.setNewData(mShowItem);


        if (merLists.size() < pageSize)
            mAdapter.loadMoreEnd();
        else
            mAdapter.loadMoreComplete();
        mCurrentState = LOADSTATE.NONE;

    }

    @Override
    public void setDict(List<Dict> list) {
        for (Dict dict : list) {
            // The constant comes first, so an entry with a null name is skipped rather than
            // throwing. Only this dictionary feeds sortItem.
            if ("dict_mer_order".equals(dict.getName())){
                //排序
                List<Dict.ListBean> item = dict.getList();
                sortItem.addAll(item);

            }
        }
    }
    public void showCustomTimePicker(){
        // Built once and reused, so later taps reopen the same dialog with its listener.
        if(mDoubleTimeSelectDialog == null) {

            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(DirMerActivity.this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start,String end) {
                    // The dates and labels update even when busy; a range picked while a query is
                    // running reloads once that query returns.
                    mThisMonthstart = start;
                    mThisMonthend = end;
                    mTv1.setText(mThisMonthstart);
                    mTv2.setText(mThisMonthend);

                    // When idle, the list reloads from page 1 straight away. Otherwise the reload
                    // is deferred to setDirMerList through mReloadPending.
                    if (mCurrentState == LOADSTATE.NONE){
                        mCurrentState = LOADSTATE.LOADING;
                        page =1;
                        loadData();
                    }else{
                        mReloadPending = true;
                    }

                    start.substring(0,4).equals(end.substring(0,4));
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

        // Avoids calling show on a dialog that is already open.
        if(!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
