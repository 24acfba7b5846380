/*
 * Shows an income summary and a paged list of daily income rows for a date range taken from the
 * "start" and "end" extras, with a date picker to change the range. initData asks the presenter
 * for one page of the current range, and setIncomeDetail fills the summary fields and replaces or
 * extends mShowItem. mCurrentState allows one query at a time: NONE means idle, LOADING starts a
 * fresh list and MORE appends. A range picked while a query runs is saved in mReloadPending and
 * replayed when the response arrives.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.EarningDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EarningDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EarningDetailPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.utils.ScreenUtils;
import com.dorrinix.hkrt.sharebenifit.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EarningDetailActivity extends BaseMvpActivity<EarningDetailPresenter> implements EarningDetailContact.IView {
    private TextView mConent;
    private TextView mConent1;
    private TextView mConent2;
    private TextView mTv1;
    private TextView mTv2;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private String mStartTime;
    private String mEndTime;
    private TextView mTv_total;
    private BaseQuickAdapter mAdapter;
    private int page = 1;
    /**
     * Page size sent with each query. A response shorter than this ends paging in setIncomeDetail.
     */
    private int pageSzie = 20;
    private ArrayList<EarningDetailBean.IncomeDetailListsBean> mShowItem = new ArrayList<>();
    private enum LOADSTATE{NONE,LOADING,MORE}
    private LOADSTATE mCurrentState=LOADSTATE.LOADING;//初始状态
    /**
     * Consumed at the top of setIncomeDetail. When set, that response is dropped and page 1 of the
     * current range is requested in its place.
     */
    private boolean mReloadPending = false;
    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earning_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        Intent intent = getIntent();
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");
        ((TextView)findViewById(R.id.toolbar_title)).setText("收益详情");
        mConent = findViewById(R.id.contentTextView);
        mConent1 = findViewById(R.id.contentTextView1);
        mConent2 = findViewById(R.id.contentTextView2);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        // The dates are shown exactly as passed in, with no separator conversion.
        mTv1.setText(mStartTime);
        mTv2.setText(mEndTime);
        mTv_total = findViewById(R.id.tv_total);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Rounds the list's clipping corners to 14dp, converted to pixels for this screen's
        // density.
        ScreenUtils.setClipViewCornerRadius(recyclerView,ScreenUtils.dip2px(this,14));
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this,RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new BaseQuickAdapter<EarningDetailBean.IncomeDetailListsBean,BaseViewHolder>(R.layout.item_earings,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, EarningDetailBean.IncomeDetailListsBean item) {
                helper.setText(R.id.tv,item.getDate());
                helper.setText(R.id.tv1,"总收益 ："+"￥"+item.getTotalAmount());
                helper.setText(R.id.tv2,item.getBenefitAmount());
                helper.setText(R.id.tv3,item.getReturnAmount());
                helper.setText(R.id.tv4,item.getActivityAmount());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only an idle screen starts the next page. MORE keeps the rows already loaded
                // when the response arrives.
                if(mCurrentState==LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        setOnClick(new int[]{R.id.bt,R.id.toolbar_back});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The range and page are read from the fields at call time, so a replayed or deferred
        // reload uses the latest range.
        basePresenter.incomeDetail(mStartTime,mEndTime,page,pageSzie);
    }


    @Override
    public void setIncomeDetail(EarningDetailBean data) {
        if(mReloadPending){
            mReloadPending = false;
            mCurrentState=LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }
        // The summary figures are overwritten from every response, so load-more pages also refresh
        // them.
        mTv_total.setText(data.getTotalAmount());
        mConent.setText(data.getBenefitAmount());
        mConent1.setText(data.getReturnAmount());
        mConent2.setText(data.getActivityAmount());
        List<EarningDetailBean.IncomeDetailListsBean> incomeDetailLists = data.getIncomeDetailLists();
        // Only a fresh query clears the list, and load-more pages are appended to it.
        if(mCurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        mShowItem.addAll(incomeDetailLists);
        mAdapter.setNewData(mShowItem);
        // Example with pageSzie 20: 20 rows keep load-more open, and 7 rows mark the list as
        // ended.
        if(incomeDetailLists.size()<pageSzie){
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.loadMoreComplete();
        }
        // Returning to idle is what lets the next load-more or range change start a query.
        mCurrentState=LOADSTATE.NONE;
    }

    public void showCustomTimePicker() {
        // The limits are passed only when the dialog is first created. Later calls reuse the
        // existing dialog with its original upper date.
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
                    mTv1.setText(mStartTime);
                    mTv2.setText(mEndTime);
                    // A range chosen mid-request is queried once the current response arrives.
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
