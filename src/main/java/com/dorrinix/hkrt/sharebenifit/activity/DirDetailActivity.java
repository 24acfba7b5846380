/*
 * Shows one day's transaction detail as a paged list under a header with that day's total, for
 * either directly run merchants or partners. The presenter's dirDetail query answers through
 * setDirDetail, which fills mShowItem, the list the adapter renders. The dict query answers
 * through setDict, which fills the channel choices offered by the toolbar's right button.
 * mCurrentState decides whether an answer replaces or extends the list, and it gates the load-more
 * and channel handlers. mReloadPending replays a channel change made during a query once that
 * query returns.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirDetailPresenter;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;
import com.dorrinix.hkrt.sharebenifit.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DirDetailActivity extends BaseMvpActivity<DirDetailPresenter> implements DirDetailContact.IView {

    private TextView mTv_total;
    private TextView mTv_right;
    private String queryType;
    private String time;
    private BaseQuickAdapter mAdapter;
    /**
     * Page numbers start at 1. The load-more handler increments this, and a channel change resets
     * it to 1.
     */
    private int page=1;
    /**
     * A response with fewer rows than this marks the list as finished.
     */
    private int pageSize=20;
    private String channel;
    private ArrayList<DirDetailBean.TransTypeDayQueryListsBean> mShowItem;
    /**
     * Starts as LOADING rather than NONE, so the first answer replaces the list. Until that answer
     * arrives, load-more is ignored and a channel pick is deferred.
     */
    private LOADSTATE mCurrentState=LOADSTATE.LOADING;
    /**
     * Set when a channel is picked while a query is running. The next answer is then dropped and a
     * page-1 query for the new channel is sent instead.
     */
    private boolean mReloadPending = false;
    /**
     * NONE is idle, LOADING fetches page 1 and replaces the rows, and MORE fetches the next page
     * and appends it.
     */
    private enum  LOADSTATE{
        NONE,LOADING,MORE;
    }
    /**
     * Channel options from the dict answer, handed to the selection dialog each time it is built.
     */
    private ArrayList<Dict.ListBean> list1=new ArrayList<>();
    private MyDialogView mMyDialogBuilder;
    private TextView mContent1;

    public DirDetailActivity(){
        mShowItem=new ArrayList<>();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        // "type" picks the layout and titles and goes with every query, "date" is shown in the
        // header and sent with every query, and "channel" is the starting filter.
        queryType = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("date");
        channel = getIntent().getStringExtra("channel");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);

        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice) , null , null , null);
        mTv_right.setCompoundDrawablePadding(4);

        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawableDivider = ContextCompat.getDrawable(this , R.drawable.shape_line_divider);
        myDividerItemDecoration.setDrawable(drawableDivider);
        recyclerView.addItemDecoration(myDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false));
        // Any type other than "direct" gets the partner row layout. Both layouts show the name and
        // the amount.
        if(queryType.equals("direct")){
            // The adapter is given mShowItem itself, so setDirDetail can change that list and pass
            // it back through setNewData.
            mAdapter = new BaseQuickAdapter<DirDetailBean.TransTypeDayQueryListsBean , BaseViewHolder>(R.layout.item_date , mShowItem) {
                @Override
                protected void convert(BaseViewHolder helper, DirDetailBean.TransTypeDayQueryListsBean item) {
                    helper.setText(R.id.tv , item.getName());
                    helper.setText(R.id.tv1 , item.getTransAmount());
                }
            };
            recyclerView.setAdapter(mAdapter);

        }else {
            mAdapter = new BaseQuickAdapter<DirDetailBean.TransTypeDayQueryListsBean , BaseViewHolder>(R.layout.item_profit_dir , mShowItem) {
                @Override
                protected void convert(BaseViewHolder helper, DirDetailBean.TransTypeDayQueryListsBean item) {
                    item.getRatiosAmount();
                    helper.setText(R.id.tv , item.getName());
                    helper.setText(R.id.tv1 , item.getTransAmount()+"");
                }
            };
            recyclerView.setAdapter(mAdapter);
        }
        // The header is added to the adapter, so it scrolls with the rows. Its total view is kept
        // in mTv_total for setDirDetail to update.
        View headView = View.inflate(this , R.layout.layout_head_date , null);
        mAdapter.addHeaderView(headView);
        TextView tv_title = headView.findViewById(R.id.tv_title);
        tv_title.setText("交易总额");
        TextView tv_tip = headView.findViewById(R.id.tv_tip);
        tv_tip.setText("每日交易额");
        TextView tv_head2 = headView.findViewById(R.id.tv_head1);
        TextView tv_head1 = headView.findViewById(R.id.tv_head);
        TextView tv_date = headView.findViewById(R.id.tv_date);
        tv_date.setText(time);
        mTv_total = headView.findViewById(R.id.tv_total);
        View ll = headView.findViewById(R.id.ll);
        if(queryType.equals("direct")){
            setMyTitle("直营交易详情");
            tv_head1.setText("商户名称");
            tv_head2.setText("交易金额(元)");
        }else {
            setMyTitle("伙伴交易详情");
            ll.setBackground(getDrawable(R.drawable.ic_square_blue));
            tv_head1.setText("伙伴名称");
            tv_head2.setText("交易金额(元)");
        }
        // Acts only when idle. It switches to MORE so the answer is appended rather than replacing
        // the list. Example: after page 1 returns 20 rows, reaching the end asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentState == LOADSTATE.NONE){
                    mCurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        // Requests only the dictionary here. The list itself is fetched through initData.
        loadData();
        setOnClick(R.id.toolbar_back,R.id.tv_right_base_activity);
    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                // The dialog is rebuilt on every tap from the current list1, which stays empty
                // until setDict has run.
                mMyDialogBuilder = new MyDialogBuilder(this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {

                            @Override
                            public void customLayout(View v, String layoutRes) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String code,String describl) {
                                Log.d("mMyOptions", "clickCom: " + code);
                                // The channel is stored even when busy, so a deferred reload
                                // queries the newly picked one.
                                channel = code;
                                if (mCurrentState == LOADSTATE.NONE){
                                    mCurrentState = LOADSTATE.LOADING;
                                    page =1;
                                    initData();
                                }else{
                                    mReloadPending = true;
                                }
                                mMyDialogBuilder.dismiss();
                            }
                        }).setData(list1)
                        .builder();
                if (!mMyDialogBuilder.isShowing()){
                    mMyDialogBuilder.show();
                }
                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Every query carries the current channel, page, pageSize, type and date.
        basePresenter.dirDetail(channel,page,pageSize,queryType,time);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_profit;
    }

    @Override
    public void setDirDetail(DirDetailBean profitDetail) {
        // This answer belongs to the old channel, so it is discarded without touching the list,
        // and page 1 of the new channel is requested.
        if(mReloadPending){
            mReloadPending = false;
            mCurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }
        mTv_total.setText("￥"+profitDetail.getTransAmount());
        List<DirDetailBean.TransTypeDayQueryListsBean> transTypeDayQueryLists = profitDetail.getTransTypeDayQueryLists();

        // LOADING clears the old rows, while MORE keeps them. Example: page 1 gives 20 rows, then
        // page 2 gives 7, leaving 27 rows.
        if (mCurrentState == LOADSTATE.LOADING){
            mShowItem.clear();
        }

        mShowItem.addAll(transTypeDayQueryLists);
        mAdapter.setNewData(mShowItem);

        // In that example the 7 rows are fewer than 20, so loadMoreEnd stops further paging. A
        // full page of 20 re-arms load-more.
        if (transTypeDayQueryLists.size() < pageSize)
            mAdapter.loadMoreEnd();
        else
            mAdapter.loadMoreComplete();
        // Returning to NONE re-enables the load-more and channel handlers.
        mCurrentState = LOADSTATE.NONE;

    }

    @Override
    public void setDict(List<Dict> list) {
        // Cleared first so a repeated dict answer does not duplicate the options.
        list1.clear();
        for (Dict dict : list) {
            if (dict.getName().equals("dict_channel")){
                list1.addAll(dict.getList());
            }
        }
        for (Dict.ListBean listBean : list1) {
            // Marks the current channel as selected. Nothing is marked if channel is null or is
            // not among the options.
            if (listBean.getCode().equals(channel)){
                listBean.setSelect(true);
            }
        }
    }
}
