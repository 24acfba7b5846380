/*
 * Shows partner device activations for one day passed in the "date" extra, as a paged list with
 * the day's totals in a header row. initView builds the adapter and header and starts the first
 * page load. initData fetches dictionaries so that setDict can fill the channel filter options.
 * Page replies arrive in setDateLsit, which uses mCurrentState to decide whether to replace or
 * append rows, and mReloadPending to restart from page 1 when the channel changed during a load.
 * The right toolbar button opens the channel picker, and the back button finishes the screen.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.DateListBean;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DateTerminalContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DateTerminalPresenter;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class DateTerminalActivity extends BaseMvpActivity<DateTerminalPresenter> implements DateTerminalContact.IView{

    /**
     * One-based page number sent to the presenter. Load-more increments it, and each reload resets
     * it to 1.
     */
    private int page=1;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize=20;
    private String mDate;
    private TextView mTv_right;
    private ArrayList<DateListBean.TerminalDayActiveListBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private MyDialogView mMyDialogBuilder;
    private TextView mTv_content;
    private TextView mTv_content1;
    private String channel;
    private String mStringFromTime;
    /**
     * NONE means no request is running. LOADING marks a first load or reload whose reply replaces
     * the rows. MORE marks a load-more request whose reply is appended.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    /**
     * Set when a channel is picked while a request is running. The reply in flight is then dropped
     * and page 1 is fetched for the new channel.
     */
    private boolean mReloadPending = false;
    /**
     * Channel options shown in the picker, filled by setDict from the "dict_channel" dictionary.
     */
    private ArrayList<Dict.ListBean> list1 = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mDate=getIntent().getStringExtra("date");
        // Parses the "date" extra with the pattern "yyyy年MM月dd日" and reformats it as "yyyy-MM-dd".
        Long timeFromString = TimeUtils.getTimeFromString(mDate, "yyyy年MM月dd日");
        mStringFromTime = TimeUtils.getStringFromTime(timeFromString, "yyyy-MM-dd");
        initToolbar(true,true,true);
        setMyTitle("伙伴激活详情");
        mTv_right = findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice),null,null,null);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter=new BaseQuickAdapter<DateListBean.TerminalDayActiveListBean, BaseViewHolder>(R.layout.item_date,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, DateListBean.TerminalDayActiveListBean item) {
                helper.setText(R.id.tv,item.getOrganNum());
                helper.setText(R.id.tv1,item.getActiveNum()+"");
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Header row above the list: the column titles, the day, and the two total fields that
        // setDateLsit fills.
        View inflate = View.inflate(this, R.layout.layout_head_active, null);
        mAdapter.addHeaderView(inflate);
       ((TextView)inflate.findViewById(R.id.tv_head)).setText("伙伴名称");
       ((TextView)inflate.findViewById(R.id.tv_head1)).setText("设备激活(台)");
       ((TextView)inflate.findViewById(R.id.tv_head2)).setVisibility(View.GONE);
        mTv_content = inflate.findViewById(R.id.contentTextView);
        mTv_content1 = inflate.findViewById(R.id.contentTextView1);
       ((TextView)inflate.findViewById(R.id.tv_date)).setText(mDate);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while any request is running, so the page number never
                // advances twice for one reply.
                if (mCurrentState != LOADSTATE.NONE) {
                    return;
                }
                mCurrentState = LOADSTATE.MORE;
                page++;
                loadData();
            }
        });

        // The first load is marked LOADING so that its reply replaces the rows instead of being
        // appended to them.
        mCurrentState = LOADSTATE.LOADING;
        loadData();
        setOnClick(R.id.tv_right_base_activity,R.id.toolbar_back);
    }

    private void loadData() {
        // channel stays null until a channel is picked in the dialog.
        basePresenter.dateList(channel,mDate,page,pageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId())
        {
            case  R.id.tv_right_base_activity:
                mMyDialogBuilder = new MyDialogBuilder(this).setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                    @Override
                    public void customLayout(View view, String name) {
                    }
                }, new ComListener() {
                    @Override
                    public void clickCom(String code, String name) {
                        channel=code;
                        // A channel pick during a running load changes channel and reloads once
                        // that load returns.
                        if (mCurrentState == LOADSTATE.NONE) {
                            mCurrentState = LOADSTATE.LOADING;
                            page=1;

                            loadData();
                        } else {
                            mReloadPending = true;
                        }

                        mMyDialogBuilder.dismiss();
                    }
                }).setData(list1)
                        .builder();
                // Each click builds a new dialog from list1. The dialog is shown unless it is
                // already showing.
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }



    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.dict();
    }

    @Override
    public void setDateLsit(DateListBean dateList) {
            // The channel changed while this request ran, so the data belongs to the old channel
            // and is thrown away. Page 1 is requested with the state kept at LOADING, which also
            // keeps load-more blocked.
            if (mReloadPending) {
                mReloadPending = false;
                mCurrentState = LOADSTATE.LOADING;
                page = 1;
                loadData();
                return;
            }

            mTv_content.setText(dateList.getActiveNum()+"");
            mTv_content1.setText(dateList.getReturnAmount());

            List<DateListBean.TerminalDayActiveListBean> terminalBill = dateList.getTerminalDayActiveList();

            if (mCurrentState == LOADSTATE.LOADING) {
                // Only the first load and a filter reload clear; load-more (MORE) appends.
                mShowItem.clear();
            }
            mShowItem.addAll(terminalBill);
            mAdapter.setNewData(mShowItem);
            // With pageSize 20, a reply of 20 rows leaves load-more open, while a reply of 7 rows
            // ends it.
            if (terminalBill.size() < pageSize) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            // The state returns to idle only after the reply has been applied, which reopens
            // load-more and direct channel reloads.
            mCurrentState = LOADSTATE.NONE;

    }

    @Override
    public void setDict(List<Dict> dict) {

        list1.clear();
        for (Dict dictBean : dict) {
            // Only the dictionary named "dict_channel" supplies options. list1 is cleared first so
            // that a repeated reply does not duplicate them.
            if(dictBean.getName().equals("dict_channel"))
            {
                list1.addAll(dictBean.getList());
            }
        }
        for (Dict.ListBean bean :list1) {
            // Marks the option matching the current channel as selected. Before any pick, channel
            // is null, so equals is false for every option and none is marked.
            if(bean.getCode().equals(channel))
            {
                bean.setSelect(true);
            }
        }
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE;
    }
}
