/*
 * Shows a paged, sortable list of agent team records for a chosen date range, and opens each
 * record's settings URL in PayActivity. The presenter first fetches dictionaries, and setDict
 * keeps the sort options from them. initData requests a page with the current end date, order
 * code, page, page size and start date, and setInsTeamList fills the adapter with the response.
 * One LOADSTATE field is shared by every reload trigger: a new request starts only when it is
 * NONE, LOADING makes the next response replace the rows, MORE makes it append, and each response
 * sets it back to NONE.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.dorrinix.hkrt.sharebenifit.bean.InsTeamBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InsContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InsPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.MyDividerItemDecoration;
import com.dorrinix.hkrt.sharebenifit.widget.SortDialog;

import java.util.ArrayList;
import java.util.List;

public class InsActivity extends BaseMvpActivity<InsPresenter> implements InsContact.IView {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page index sent to the presenter; reset to 1 when the sort or dates change, and
     * incremented only by load-more.
     */
    private int page = 1;
    /**
     * Serves as both the request size and the end-of-list threshold in setInsTeamList.
     */
    private int pageSize = 20;
    /**
     * Backing list handed to the adapter; setInsTeamList clears or appends it in place and passes
     * this same instance back to the adapter.
     */
    private ArrayList<InsTeamBean.AgentListsBean> mShowItem=new ArrayList<>();
    /**
     * Starts as LOADING so that the first response replaces the rows, and so that sort, date and
     * load-more triggers are ignored until that response sets NONE.
     */
    private LOADSTATE mCurrentState=LOADSTATE.LOADING;
    /**
     * Built on the first date-picker tap and reused afterward, along with its listeners.
     */
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private TextView mTv_start;
    private TextView mTv_end;
    /**
     * Date range sent with each request; starts from TimeUtils and changes only after a finished
     * date selection.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Never initialised, so it stays null until a sort option is applied and earlier requests go
     * out without an order code.
     */
    private String mOrderType;
    private TextView mTv_sort;
    private TextView mTv_total;

    private List<Dict.ListBean> sortItem =new ArrayList<>();
    /**
     * Index into sortItem of the last tapped option, passed to SortDialog as its selected
     * position.
     */
    private int selectOrderPos;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ins;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        noState();
        TextView toolbar_tv_title = findViewById(R.id.toolbar_title);
        toolbar_tv_title.setText("代理商管理");
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtils.getEndTime();
        mTv_start = findViewById(R.id.tv_start);
        mTv_end = findViewById(R.id.tv_end);
        mTv_start.setText(mStartTime);
        mTv_end.setText(mEndTime);
        mTv_sort = findViewById(R.id.tv_sort);
        mTv_total = findViewById(R.id.tv_total);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        mRecyclerView.addItemDecoration(myDividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<InsTeamBean.AgentListsBean,BaseViewHolder>(R.layout.item_dir_mer,mShowItem) {

            @Override
            protected void convert(BaseViewHolder helper, InsTeamBean.AgentListsBean item) {
                helper.setText(R.id.tv,item.getOrganNum());
                helper.setText(R.id.tv3,item.getMobile());
                helper.setText(R.id.tv1,"新增机具: "+item.getNewMachinesNum());
                helper.setText(R.id.tv2,"新增商户: "+item.getNewMerNum());
                helper.setText(R.id.tv4,"新增代理商: "+item.getNewAgentNum());
                helper.getView(R.id.tv5).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv5,"团队交易额: "+item.getTransAmount());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens PayActivity with the record's settings URL under the data extra, plus
                // fixed home and title extras.
                InsTeamBean.AgentListsBean item = (InsTeamBean.AgentListsBean) adapter.getItem(position);
                startActivity(new Intent(InsActivity.this, PayActivity.class).putExtra("data",item.getAgentSettingUrl())
                        .putExtra("home","home").putExtra("title","noTitle"));
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Runs only when no request is pending, so page advances once per response; MORE
                // makes setInsTeamList append rather than clear.
                if (mCurrentState==LOADSTATE.NONE){
                    mCurrentState=LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });

        // Only the dictionary is requested here, and it supplies the sort options; list pages come
        // through initData.
        loadData();
        setOnClick(R.id.bt,R.id.toolbar_back,R.id.tv_sort);
    }

    private void loadData() {
        basePresenter.dict();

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
            case R.id.tv_sort:
                showDialog(new SortDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // pos indexes sortItem, the same list the dialog was built with. The
                        // position is stored even while a request is pending, but the order code,
                        // label and reload are applied only when the state is NONE.
                        Dict.ListBean listBean = sortItem.get(pos);
                        selectOrderPos = pos;
                        if (mCurrentState==LOADSTATE.NONE){
                            mCurrentState=LOADSTATE.LOADING;
                            mOrderType = listBean.getCode();
                            mTv_sort.setText(listBean.getCodeDesc());
                            // A new order restarts at page 1, and the LOADING state makes the
                            // response replace the current rows.
                            page = 1;
                            initData();
                        }
                    }
                },sortItem, selectOrderPos);
                break;
        }
    }

    private void showDialog(SortDialog.SelectDialogListener selectDialogListener, List<Dict.ListBean> sortItem, int selectPos) {
        SortDialog selectDialog = new SortDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener,sortItem, selectPos);
        // Skips showing once the activity is finishing, because its window can no longer host a
        // dialog.
        if (!isFinishing()) {
            selectDialog.show();
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are end time, order type, page, page size and start time, in the order the
        // presenter method takes them.
        basePresenter.getInsList(mEndTime,mOrderType,page,pageSize,mStartTime);
    }

    @Override
    public void setInsTeamList(InsTeamBean bean) {
        // Total count reported by the server, independent of how many rows have been loaded.
        mTv_total.setText(bean.getTotalNum()+"");
        List<InsTeamBean.AgentListsBean> agentLists = bean.getAgentLists();
        // LOADING marks a fresh query (first load, new sort or new dates), so the old rows are
        // dropped; MORE keeps them and appends.
        if (mCurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        mShowItem.addAll(agentLists);
        mAdapter.setNewData(mShowItem);
        // A short page marks the end. With pageSize 20, a page of 13 rows stops load-more, while
        // exactly 20 leaves it enabled, so a final full page costs one more request that returns
        // fewer than 20.
        if (agentLists.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.loadMoreComplete();
        }
        // Reopens the gate for the sort, date and load-more triggers.
        mCurrentState=LOADSTATE.NONE;
    }



    @Override
    public void setDict(List<Dict> bean) {
        // Rebuilt on each dictionary response. Only entries from groups named dict_agent_order are
        // kept, and several such groups would be concatenated.
        sortItem.clear();
        for (Dict dict : bean) {
            if ("dict_agent_order".equals(dict.getName())){
                sortItem.addAll(dict.getList());
            }
        }
    }

    public void showCustomTimePicker() {
        // Bounds run from 2018-01-01 to the current date from TimeUtil. They reach the dialog only
        // when it is first built, and later calls reuse it with its original bounds.
        allowedSmallestTime = "2018-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String beginTime, String endTime) {
                    // A finished selection is dropped entirely while a request is pending;
                    // otherwise it replaces both dates, updates the labels and reloads from page
                    // 1.
                    if (mCurrentState==LOADSTATE.NONE){
                        mCurrentState=LOADSTATE.LOADING;
                        mStartTime = beginTime;
                        mEndTime = endTime;
                        mTv_start.setText(mStartTime);
                        mTv_end.setText(mEndTime);
                        page = 1;
                        initData();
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
        // Stops a second show while the reused dialog is already on screen.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


    private enum LOADSTATE{
        NONE,//初始
        LOADING,//普通加载
        MORE//加载更多
    }



}
