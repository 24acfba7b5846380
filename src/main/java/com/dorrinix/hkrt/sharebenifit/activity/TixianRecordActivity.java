/*
 * Shows the withdrawal records for one month as a paged list, with the month's title and total
 * above it. initData sends the first request, and the presenter answers through setRecord or
 * setOnError. mCurrentState makes sure at most one of these screen-started requests runs at a
 * time: NONE is idle, LOADING replaces the list from page 1, and MORE appends the next page.
 * Picking a month while a request runs only sets mReloadPending, and the reload is sent when that
 * request returns or fails. Tapping a row fetches its detail, and setTixianDetail then opens
 * TixianDetailActivity with type 1.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TixianRecordContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianRecordPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TixianRecordActivity extends BaseMvpActivity<TixianRecordPresenter> implements TixianRecordContact.IView {
    private TextView mTv_date;
    private TextView mTv;
    private TextView mTv1;
    private BaseQuickAdapter mAdapter;
    /**
     * The same list object is given to the adapter and passed again to setNewData, so item
     * positions index straight into it.
     */
    private ArrayList<TixianRecordBean.ListResponseBean> mShowItem = new ArrayList<>();
    /**
     * 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * A page shorter than this ends paging. For example, 20 items calls loadMoreComplete, while 7
     * calls loadMoreEnd.
     */
    private int pageSize = 20;
    /**
     * Month sent with every request. It starts as TimeUtils.getCurrentMonth() and is then replaced
     * by the picker's "yyyy-MM" text.
     */
    private String queDate = "";
    private TimePickerView mTimePickerView;
    private enum LOADSTATE{
        NONE,LOADING,MORE
    }

    /**
     * Must be NONE before load-more or a month change may send a request; setRecord and setOnError
     * put it back.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    /**
     * Set when a month is picked during a running request; it makes the next result or error start
     * a fresh page-1 load.
     */
    private boolean mReloadPending = false;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian_record;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);

        tvTitle.setText("提现记录");
        String currentMonth = TimeUtils.getCurrentMonth();
        Log.d("currentMonth", "initView: "+currentMonth);
        queDate = currentMonth;
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv_date = (TextView) findViewById(R.id.tv_date);
        mTv_date.setText(currentMonth);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<TixianRecordBean.ListResponseBean, BaseViewHolder>(R.layout.item_tixian_record, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, TixianRecordBean.ListResponseBean item) {
                // Status code 0 colours the status text red; every other code uses the tv_3
                // colour.
                int statusCode = item.getStatusCode();
                helper.setText(R.id.tv,item.getTypeDes()+"至"+item.getBankName());
                TextView view = helper.getView(R.id.tv1);
                if (statusCode==0){
                    view.setTextColor(Color.RED);
                }else{
                    view.setTextColor(getResources().getColor(R.color.tv_3));
                }
                helper.setText(R.id.tv1,item.getStatusDes());
                helper.setText(R.id.tv2,item.getDate());
                helper.setText(R.id.tv4, ""+item.getAmount());
            }

        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Ignores load-more while another request is in flight, so the page is never
                // advanced twice for one response.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    laodData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps directly into mShowItem. The detail answer arrives in
                // setTixianDetail, not here.
                int id = mShowItem.get(position).getId();
                basePresenter.tiXianDetail(id);

            }
        });
        recyclerView.setAdapter(mAdapter);
        initTimePicker();
        setOnClick(new int[]{R.id.tv_date, R.id.toolbar_back});


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setRecord(TixianRecordBean data) {
        // A response that arrives while a month change is pending belongs to the old month. It is
        // dropped, and the totals and list wait for the new page-1 request.
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            laodData();
            return;
        }
        mTv.setText(data.getTotalResponse().getTitle());
        mTv1.setText("提现总额：￥"+ data.getTotalResponse().getTotalAmount()+"元");
        List<TixianRecordBean.ListResponseBean> listData = data.getListResponse();
        // LOADING replaces the list, while MORE keeps it. For example, a second page of 20 grows
        // 20 rows to 40.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(listData);
        mAdapter.setNewData(mShowItem);
        if (listData.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Reset on a result here, and on a failure in setOnError.
        mCurrentState = LOADSTATE.NONE;
    }

    /**
     * A failed load-more steps the page back, so the next one asks for it again; a reload asked for
     * during the failed request is sent now.
     */
    @Override
    public void setOnError() {
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        // Back to idle, so load-more and the picker can send requests again.
        mCurrentState = LOADSTATE.NONE;
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            laodData();
        }
    }

    @Override
    public void setTixianDetail(TixianDetailBean data) {
        Intent intent = new Intent(this, TixianDetailActivity.class);
        // Type 1 tells the detail screen to render this bean and show its order block, without
        // fetching again.
        intent.putExtra("data", data);
        intent.putExtra("type",1);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_date:
                mTimePickerView.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is marked LOADING so its result replaces the empty list; page is still 1.
        mCurrentState = LOADSTATE.LOADING;
        laodData();
    }

    private void laodData() {
        // Every list request goes through here with the current page, page size and month.
        basePresenter.tiXianRecord(page, pageSize, queDate);
    }



    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar is lenient by default: month 1 is February, and day 0 rolls back to its
        // previous day. This gives 31 January 2019 as the earliest selectable date.
        startDate.set(2019, 1, 0);
        //时间选择器
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and the query use the same "yyyy-MM" text, so the label always shows
                // the month being requested.
                mTv_date.setText(TimeUtils.getStringFromTime(date,"yyyy-MM"));
                queDate = TimeUtils.getStringFromTime(date,"yyyy-MM");
                // A month picked while a request is running changes queDate and the label, and
                // the list reloads once that request returns.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.LOADING;
                    page = 1;
                    laodData();
                } else {
                    mReloadPending = true;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.d("onTimeSelectChanged", "onTimeSelectChanged: ");
                    }
                })
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The bottom-sheet styling only applies when the picker supplies a dialog; without one
        // this block is skipped.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }
}
