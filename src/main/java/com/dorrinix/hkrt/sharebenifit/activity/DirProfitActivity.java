/*
 * Shows a paged list of daily transaction amounts for one date range and one channel, with the
 * title and header colour chosen by the "type" extra ("direct" or "aff"). initView reads the
 * range, channel and type from the intent, builds the adapter and its header, and asks the
 * presenter for the channel dictionary. initData sends the current type, range, channel, page and
 * pageSize to the presenter, and the response comes back through setData, which either replaces or
 * extends mShowItem. mCurrentState lets only one query run at a time, and mReloadPending holds a
 * channel or range change until that query returns. Tapping a day opens DirDetailActivity for that
 * date.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirProfitContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirProfitPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class DirProfitActivity extends BaseMvpActivity<DirProfitPresenter> implements DirProfitContact.IView {
    private TextView mTv_right;
    private BaseQuickAdapter mAdapter;
    private String mType;
    private String mStartTime;
    private String mEndTime;
    private String channel;
    private String channelName;
    /**
     * 1-based page index. It is reset to 1 for every new channel or range and incremented only by
     * load-more.
     */
    private int page = 1;
    /**
     * Page size sent with each query. It is also the threshold in setData: a response with fewer
     * rows than this ends paging.
     */
    private int pageSize = 20;
    private TextView mTv_total;
    private TextView mTv1;
    private TextView mTv2;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    /**
     * Backing list that the adapter is built on and that setData hands back through setNewData.
     * Clearing or appending here is what changes the rows on screen.
     */
    private ArrayList<TranDirQueryBean.TransTypeQueryListsBean> mShowItem = new ArrayList<>();
    private enum LOADSTATE{NONE,LOADING,MORE}
    /**
     * New requests start only from NONE, so a second load-more while a query is in flight is
     * dropped; a channel or date change is queued and reloads once that query returns.
     */
    private LOADSTATE mCurrentState=LOADSTATE.LOADING;//初始状态
    /**
     * Set by the channel dialog or the date picker when a query is already running. setData checks
     * it first, drops the response that arrives and requests page 1 again using the newest channel
     * and range.
     */
    private boolean mReloadPending = false;
    private MyDialogView mMyDialogBuilder;
    /**
     * Channel entries taken from the dictionary by setDict and passed to the channel dialog. It
     * stays empty until the dictionary response arrives.
     */
    private ArrayList<Dict.ListBean> list1 = new ArrayList<>();
    private static final String TAG = "DirProfitActivity";
    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);//设置偏移

        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");
        channel = intent.getStringExtra("channel");
        channelName = intent.getStringExtra("channelDes");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new BaseQuickAdapter<TranDirQueryBean.TransTypeQueryListsBean,BaseViewHolder>(R.layout.item_profit_dir,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, TranDirQueryBean.TransTypeQueryListsBean item) {
                item.getRatiosAmount();
                // Turns a date written with the 年/月/日 markers into hyphen form, so "X年Y月Z日"
                // becomes "X-Y-Z". The click handler below applies the same conversion.
                helper.setText(R.id.tv,item.getDate().replace("年","-").replace("月","-").replace("日",""));
                helper.setText(R.id.tv1, item.getTransAmount());
            }
        };
        recyclerView.setAdapter(mAdapter);
        @SuppressLint("InflateParams") View headView = View.inflate(this,R.layout.layout_head,null);
        // The header carries the total, the range labels and the date button, and it scrolls with
        // the rows.
        mAdapter.addHeaderView(headView);
        headView.findViewById(R.id.bt).setOnClickListener(this);
        ((TextView)headView.findViewById(R.id.tv_title)).setText("交易总额");
        ((TextView)headView.findViewById(R.id.tv_tip)).setText("每日交易额");
        TextView tv2 = headView.findViewById(R.id.tv_head2);
        ((TextView)headView.findViewById(R.id.tv_head1)).setVisibility(View.GONE);
        tv2.setText("交易金额(元)");
        mTv1 = headView.findViewById(R.id.tv1);
        mTv2 = headView.findViewById(R.id.tv2);
        // The "start" and "end" extras must be present, because replace is called on them here.
        // Hyphens are shown as slashes, so "X-Y-Z" appears as "X/Y/Z".
        mTv1.setText(mStartTime.replace("-","/"));
        mTv2.setText(mEndTime.replace("-","/"));
        mTv_total = headView.findViewById(R.id.tv_total);
        View ll = headView.findViewById(R.id.ll);
        // mType must be non-null. Any value other than "direct" or "aff" leaves the title unset
        // and keeps the default header background.
        if(mType.equals("direct")){
            setMyTitle("直营交易");
        }else if(mType.equals("aff")){
            setMyTitle(getResources().getString(R.string.partner));
            ll.setBackground(getDrawable(R.drawable.ic_square_blue));
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TranDirQueryBean.TransTypeQueryListsBean item = (TranDirQueryBean.TransTypeQueryListsBean) adapter.getItem(position);
                Intent intent = new Intent(DirProfitActivity.this,DirDetailActivity.class);
                // The detail screen receives the same hyphenated date as the row shows, together
                // with the current type and channel.
                String endDateItem = item.getDate().replace("年","-").replace("月","-").replace("日","");
                intent.putExtra("type",mType);
                intent.putExtra("date",endDateItem);
                intent.putExtra("channel",channel);
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d(TAG, "onLoadMoreRequested: start");
                // Load-more is ignored unless no query is running. MORE makes setData append the
                // next page instead of replacing the list.
                if(mCurrentState==LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        // Only the channel dictionary is requested here; the first transaction page is the
        // initData call that BaseActivity makes after initView.
        loadData();
        setOnClick(new int[]{R.id.iv_back,R.id.bt,R.id.tv_right_base_activity});
    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.tv_right_base_activity:
                // A new dialog is built on each tap from the current list1, so channel entries
                // that arrive later appear the next time it is opened.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View view, String a) {
                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String code, String desc) {
                                Log.d("mMyOptions", "clickCom: "+ code);
                                // The channel is stored at once even when the reload is deferred.
                                // initData reads the fields at call time, so the queued reload
                                // uses this value.
                                channel = code;
                                if(mCurrentState==LOADSTATE.NONE){
                                    mCurrentState=LOADSTATE.LOADING;
                                    page = 1;
                                    initData();
                                }else{
                                    mReloadPending = true;
                                }
                                mMyDialogBuilder.dismiss();
                            }
                        }).setData(list1).builder();
                if(!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        // Every argument is read from the fields at call time. Page 1 combined with LOADING
        // replaces the list, and a higher page combined with MORE appends to it.
        basePresenter.loadData(mType,mStartTime,mEndTime, channel,page,pageSize);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(TranDirQueryBean data) {
        // A change made while this query was running makes this response stale. Example: the
        // channel is changed while page 2 is loading, so page 2 is discarded and page 1 is
        // requested for the new channel in LOADING state.
        if(mReloadPending){
            mReloadPending = false;
            mCurrentState=LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }
        // The header total is rewritten from every response, including load-more pages.
        mTv_total.setText("￥"+data.getTransAmount());
        data.getRatiosAmount();
        List<TranDirQueryBean.TransTypeQueryListsBean> transTypeQueryLists = data.getTransTypeQueryLists();
        if(mCurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        mShowItem.addAll(transTypeQueryLists);
        mAdapter.setNewData(mShowItem);
        // Example with pageSize 20: 13 rows end paging. Exactly 20 rows keep it open, so the next
        // scroll asks for page+1, and if that page returns no rows paging ends then.
        if(transTypeQueryLists.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.loadMoreComplete();
        }
        // Returning to NONE is what allows the next load-more, channel change or range change to
        // start a query.
        mCurrentState=LOADSTATE.NONE;
    }

    @Override
    public void setDict(List<Dict> result) {
        // Rebuilds the channel list from each dictionary group named "dict_channel" and
        // concatenates them if there are several. The entry whose code equals the current channel
        // is then flagged as selected, and a null channel flags none.
        list1.clear();
        for (Dict dict : result) {
            if (dict.getName().equals("dict_channel")) {
                list1.addAll(dict.getList());
            }
        }
        for (Dict.ListBean item : list1) {
            if (item.getCode().equals(channel)) {
                item.setSelect(true);
            }
        }
    }


    public void showCustomTimePicker() {
        // The bounds are computed on every call but reach the dialog only when it is first built.
        // Later calls reuse the same dialog, so its latest allowed date stays the day it was
        // created.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime,defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    mStartTime = start;
                    mEndTime = end;
                    mTv1.setText(mStartTime.replace("-","/"));
                    mTv2.setText(mEndTime.replace("-","/"));
                    // A new range restarts from page 1 and, via LOADING, replaces the list; a
                    // range picked while a query is running reloads once that query returns.
                    if(mCurrentState==LOADSTATE.NONE){
                        mCurrentState=LOADSTATE.LOADING;
                        page = 1;
                        initData();
                    }else{
                        mReloadPending = true;
                    }
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        if(!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
