/*
 * Lists terminal activations per date for a date range and channel, 20 per page, in a "direct" or
 * an "aff" layout chosen by the intent type. initView reads the range and channel from the intent,
 * builds the adapter with a header for the range and totals, and requests the channel dictionary
 * that the filter dialog shows. initData sends the page request; setTer replaces or appends rows
 * and setOnError rolls back a failed load-more. mCurrentState and mReloadPending defer a change of
 * range or channel made during a load until that response or error arrives, and then request page
 * 1 again.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalSubBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminlSubContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalSubPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class TerminalSubActivity extends BaseMvpActivity<TerminalSubPresenter> implements TerminlSubContact.IView {
    private String mType;
    private View mLl_head;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private TextView mTv1;
    private TextView mTv2;
    private String mStartTime;
    private String mEndTime;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private ArrayList<TerminalSubBean.TerminalActiveListsBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private int page = 1;
    private int pageSize = 20;
    private TextView mTv_right;
    private MyDialogView mMyDialogBuilder;
    private String channel="";
    private TextView mContentTextView;
    private TextView mContentTextView1;
    /**
     * NONE means idle, LOADING means a page-1 request whose result replaces the list, and MORE
     * means a next-page request whose result is appended; the initial LOADING matches the first
     * request.
     */
    private LOADSTATE mCurrentState = LOADSTATE.LOADING;
    /**
     * Set when the range or channel changes mid-request; setTer or setOnError then clears it and
     * sends a fresh page-1 request.
     */
    private boolean mReloadPending = false;
    /**
     * Channel options from the dictionary, shown by the filter dialog and refilled by setDict.
     */
    private ArrayList<Dict.ListBean> list1 = new ArrayList<>();
    private String channelDes;

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        mTv_right = findViewById(R.id.tv_right_base_activity);
        Drawable rightButton= getResources().getDrawable(
                R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(
                rightButton, null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");
        channel = intent.getStringExtra("channel");
        channelDes = intent.getStringExtra("channelDes");


        // Any type other than "direct" gets the partner title; "aff" also changes the rows and the
        // header.
        if (mType.equals("direct")) {
            setMyTitle("直推激活");
        } else {
            setMyTitle("伙伴激活");
        }

        RecyclerView mRecv = findViewById(R.id.recyclerView);
        mRecv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mRecv.setAdapter(mAdapter = new BaseQuickAdapter<TerminalSubBean.TerminalActiveListsBean, BaseViewHolder>(
                R.layout.item_terminal_sub, mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, TerminalSubBean.TerminalActiveListsBean item) {
                // Strips the year, month and day characters to give a dash-separated date, the
                // same form that is sent to DateTerminalActivity.
                helper.setText(R.id.tv, item.getDate().replace("年","-").replace("月","-").replace("日",""));
                helper.setText(R.id.tv1, item.getActiveNum() + "");
                helper.setText(R.id.tv2, item.getReturnAmount());

                TextView tv2 = (TextView) helper.getView(R.id.tv2);
                TextView tv1 = (TextView) helper.getView(R.id.tv1);
                // "aff" rows hide the amount and show an arrow, matching the item click that opens
                // the per-date screen.
                if (mType.equals("aff")) {
                    tv2.setVisibility(View.GONE);
                    Drawable rightButton = getResources().getDrawable(
                            R.drawable.ic_mypage_more);
                    tv1.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, rightButton, null);
                    tv1.setCompoundDrawablePadding(4);
                }

            }
        });

        View inflate = View.inflate(this, R.layout.layout_head_guan, null);
        mAdapter.addHeaderView(inflate);
        inflate.findViewById(R.id.bt).setOnClickListener(this);
        TextView titleTextView = inflate.findViewById(R.id.titleTextView);
        TextView tv_head2 = inflate.findViewById(R.id.tv_head2);
        mTv1 = inflate.findViewById(R.id.tv1);
        mTv2 = inflate.findViewById(R.id.tv2);
        // Intent dates come in dash form and are shown with slashes; the date dialog's callback
        // does the same.
        mTv1.setText(mStartTime.replace("-","/"));
        mTv2.setText(mEndTime.replace("-","/"));


        mContentTextView = inflate.findViewById(R.id.contentTextView);
        mContentTextView1 = inflate.findViewById(R.id.contentTextView1);

        inflate.findViewById(R.id.ll);


        if (mType.equals("aff")) {

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TerminalSubBean.TerminalActiveListsBean item = (TerminalSubBean.TerminalActiveListsBean) adapter.getItem(position);
                    Intent intent1 = new Intent(TerminalSubActivity.this, DateTerminalActivity.class);
                    intent1.putExtra("date", item.getDate().replace("年","-").replace("月","-").replace("日",""));
                    intent1.putExtra("channel", channel);
                    startActivity(intent1);
                }
            });

            titleTextView.setText("伙伴激活(台)");
            tv_head2.setVisibility(View.GONE);
        } else {
            titleTextView.setText("直推激活(台)");
            tv_head2.setText("返现金额(元)");
        }

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only an idle state starts a load-more, so repeated triggers during a pending
                // request cannot raise page twice.
                if (mCurrentState == LOADSTATE.NONE) {
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        // The dictionary fills list1 for the channel dialog; setDict marks the intent's channel as
        // selected.
        loadData();


        setOnClick(R.id.iv_back, R.id.bt, R.id.tv_right_base_activity);
    }

    private void loadData() {
        basePresenter.dict();
    }
    @Override
    protected void initData() {
        super.initData();
        // The page number and state are read here, so callers set page and mCurrentState before
        // calling.
        basePresenter.terminalSub(mStartTime, mEndTime, page, pageSize, channel,mType);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt:

                showCustomTimePicker();

                break;
            case R.id.btn_retry:
                // Retry refetches the dictionary only if it is still empty, then repeats the page
                // request with the current page and state.
                if (list1.size()==0) {
                    loadData();
                }
                initData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                // The dialog is rebuilt on each tap from list1, so it reflects the latest
                // dictionary and the selection flags.
                mMyDialogBuilder = new MyDialogBuilder(this).setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                    @Override
                    public void customLayout(View contentView, String result) {

                    }
                }, new ComListener() {
                    @Override
                    public void clickCom(String com,String desc) {
                        Log.d("mMyOptions", "clickCom: "+com);
                        // The channel is updated at once, so a deferred reload also uses the new
                        // value.
                        channel = com;
                        // A channel change while a request is still in flight updates channel and
                        // reloads once that request returns.
                        if (mCurrentState == LOADSTATE.NONE) {
                            mCurrentState = LOADSTATE.LOADING;
                            page=1;
                            initData();
                        } else {
                            mReloadPending = true;
                        }

                        mMyDialogBuilder.dismiss();
                    }
                }).setData(list1).builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;

            default:
                break;
        }
    }



    @Override
    public void setTer(TerminalSubBean t) {
        // A pending reload makes this response stale: it is dropped and page 1 is requested with
        // the new range or channel.
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }

        // Header totals are refreshed from every response, page 1 or later.
        mContentTextView.setText(t.getDirectActiveNum()+"");
        mContentTextView1.setText(t.getDirectReturnAmount());

        List<TerminalSubBean.TerminalActiveListsBean> t1 = t.getTerminalActiveLists();

        if (mCurrentState == LOADSTATE.LOADING) {
            // LOADING replaces the list and MORE appends to it.
            mShowItem.clear();
        }
        mShowItem.addAll(t1);
        mAdapter.setNewData(mShowItem);
        // A page shorter than pageSize marks the end.
        if (t1.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Reset on success here, and on a failure in setOnError.
        mCurrentState = LOADSTATE.NONE;

    }

    /**
     * A failed load-more steps the page back, so the next one asks for it again; a reload asked for
     * during the failed request is sent now.
     */
    @Override
    public void setOnError() {
        // For example, a failed request for page 3 steps page back to 2, so the next load-more
        // asks for 3 again.
        if (mCurrentState == LOADSTATE.MORE) {
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
        if (mReloadPending) {
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
        }
    }

    @Override
    public void setDict(List<Dict> t) {

        // Cleared first, so a repeated call does not duplicate entries; only the entries of the
        // dict named "dict_channel" are kept.
        list1.clear();
        for (Dict dict : t) {
            if (dict.getName().equals("dict_channel")) {
                list1.addAll(dict.getList());
            }
        }


        for (Dict.ListBean bean : list1) {
            // Marks each entry whose code equals the current channel; no entry is marked when none
            // matches.
            if (bean.getCode().equals(channel)) {
                bean.setSelect(true);
            }
        }
    }


    //选择时间区间
    public void showCustomTimePicker() {

        // The range runs from a fixed earliest day to today, with today as the default.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();

        // The dialog is created once and reused, so the limits and default date from its first
        // creation stay in place, even though the fields are recomputed on each call.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime,
                    defaultChooseDate);

            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String yearAndMonth1, String yearAndMonth2) {
                    TerminalSubActivity.this.mStartTime = yearAndMonth1;
                    TerminalSubActivity.this.mEndTime = yearAndMonth2;

                    mTv1.setText(mStartTime.replace("-", "/"));
                    mTv2.setText(mEndTime.replace("-", "/"));


                    // Same rule as a channel change: reload now if idle, otherwise defer until the
                    // pending request returns.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        page=1;
                        initData();
                    } else {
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
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }
}
