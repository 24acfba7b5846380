/*
 * Shows a paged, searchable list of terminals fetched through the presenter, with a side drawer
 * holding two single-choice filter grids. The search box, clear button, drawer confirm and
 * load-more listener each call loadData only when mCurrentState is NONE, and each first sets it to
 * LOADING or MORE, so only one query runs at a time. The presenter answers through setQuery, which
 * replaces the list for LOADING and appends for MORE, or through setOnError; both return the state
 * to NONE. initData requests the dictionaries, and setDict fills the two filter grids whose
 * selected codes become query parameters on confirm.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.QueryBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ListContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseMvpActivity<ListPresenter> implements ListContact.IView {

    /**
     * Terminal-status filter sent with every query; it stays null until confirm copies mCode1 into
     * it.
     */
    private String activeStatus;//组合查询条件
    /**
     * Channel filter, first taken from the "channel" intent extra (possibly null) and later
     * replaced by mCode on confirm.
     */
    private String channelName;
    /**
     * Backing list of the main adapter; setQuery clears it for a first page and appends to it for
     * later pages.
     */
    private ArrayList<QueryBean> mShowItem = new ArrayList<>();
    /**
     * Channel options from the "dict_channel" dictionary, filled by setDict.
     */
    private ArrayList<Dict.ListBean> mPop_ShowItem = new ArrayList<>();
    /**
     * Status options from the "dict_terminal_manager_status" dictionary, filled by setDict.
     */
    private ArrayList<Dict.ListBean> mPop_ShowItem1 = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter pop_mAdapter;
    private BaseQuickAdapter pop_mAdapter1;
    /**
     * Page number starting at 1, advanced by load-more and reset to 1 by every new search, clear
     * or filter confirm.
     */
    private int page = 1;
    /**
     * Also the end test: a result shorter than this ends load-more.
     */
    private int pageSize = 20;
    private DrawerLayout mDrawerLayout;
    private EditText mEd;
    private View mLl;
    private boolean open = false;
    /**
     * Guards against overlapping requests and tells setQuery and setOnError what kind of request
     * just finished.
     */
    private LOADSTATE mCurrentState = LOADSTATE.NONE;
    private boolean isHave = false;

    /**
     * NONE means idle, LOADING a first-page request that replaces the list, MORE a next-page
     * request that appends to it.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    /**
     * Trimmed search text; null until the first search, then reused by every later query including
     * load-more.
     */
    private String keyWords;
    @Override
    protected void initInject() {
        // Supplies basePresenter, which loadData and initData call.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        channelName = getIntent().getStringExtra("channel");
        initToolbar(false,true,true);
        mDrawerLayout = findViewById(R.id.drawer);
        mLl = findViewById(R.id.ll);

        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // While a request is running the search is dropped, though the keyboard is
                    // still hidden.
                    if (mCurrentState == LOADSTATE.NONE) {
                        mCurrentState = LOADSTATE.LOADING;
                        keyWords = mEd.getText().toString().trim();
                        // Restarting at page 1 with state LOADING makes setQuery replace the list
                        // rather than append.
                        page = 1;
                        loadData();
                    }
                    showKeyboard(false);
                    return true;
                }
                return false;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<QueryBean, BaseViewHolder>(R.layout.item_terminal_list, mShowItem) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            protected void convert(BaseViewHolder helper, QueryBean item) {
                helper.setText(R.id.tv_jx, item.getModel());
                helper.setText(R.id.tv_serial_no, item.getSerialNo());
                helper.setText(R.id.tv_activity, item.getActivityName());
                // A null status leaves the status image untouched; an unmatched status falls back
                // to the unbind icon.
                if (item.getActiveStatus() != null) {
                    int id = R.mipmap.unbind;
                    switch (item.getActiveStatus()) {
                        case "已绑定":
                            id = R.mipmap.bind;
                            break;
                        case "未绑定":
                            id = R.mipmap.unbind;
                            break;
                        case "未激活":
                            id = R.mipmap.unactive;
                            break;
                        case "已达标":
                            id = R.mipmap.isreach;
                            break;
                        case "已激活":
                            id = R.mipmap.active;
                            break;
                        default:
                            break;
                    }
                    helper.setImageResource(R.id.img_status, id);
                }
                helper.setText(R.id.tv_serial_no,item.getSerialNo());
                // Registers the to_detail child so the OnItemChildClickListener below receives its
                // clicks.
                helper.addOnClickListener(R.id.to_detail);

            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is keyed only by the row's serial number.
                QueryBean queryBean = (QueryBean) adapter.getItem(position);
                Intent intent = new Intent(ListActivity.this,TerminalQueryDetailActivity.class);
                intent.putExtra("serialNo",queryBean.getSerialNo());
                startActivity(intent);
            }
        });
        // Load-more advances page before the request. setOnError steps the page back and resets
        // the state when a MORE request fails.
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
        // The first load runs as LOADING, so no other request starts until its result or error
        // arrives.
        mCurrentState = LOADSTATE.LOADING;
        loadData();

        // These ids are routed to onClick below.
        setOnClick(new int[]{R.id.tv_right_base_activity, R.id.iv_back,R.id.iv,R.id.tv_comfirm,R.id.tv_close,R.id.iv_clear});

        RecyclerView pop_recyclerView = findViewById(R.id.pop_recyclerview);

        RecyclerView pop_recyclerView1 = findViewById(R.id.pop_recyclerview1);

        // Both filter grids show two options per row.
        pop_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        pop_recyclerView1.setLayoutManager(new GridLayoutManager(this, 2));

        pop_recyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<Dict.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, Dict.ListBean item) {
                TextView tv = helper.getView(R.id.tv);

                // Binding has a side effect: mCode takes the code of the selected item, so after
                // setDict preselects item 0 and the grid is bound, mCode holds that item's code.
                if (item.isSelect()) {
                    tv.setEnabled(true);
                    mCode =item.getCode();
                } else {
                    tv.setEnabled(false);
                }

                helper.setText(R.id.tv, item.getCodeDesc());
            }
        });
        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the clicked item becomes selected and every other is cleared;
                // notifyDataSetChanged rebinds the rows so convert updates mCode.
                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                    Dict.ListBean productBean = (Dict.ListBean) adapter.getItem(i);
                    if (i == position) {
                        productBean.setSelect(true);

                    } else {
                        productBean.setSelect(false);
                    }

                }
                pop_mAdapter.notifyDataSetChanged();

            }
        });

        pop_recyclerView1.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<Dict.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem1) {
            @Override
            protected void convert(BaseViewHolder helper, Dict.ListBean item) {
                TextView tv = helper.getView(R.id.tv);
                // Same side effect as the channel grid, here storing the selected status code in
                // mCode1.
                if (item.isSelect()) {
                    tv.setEnabled(true);
                    mCode1 = item.getCode();
                } else {
                    tv.setEnabled(false);
                }

                helper.setText(R.id.tv, item.getCodeDesc());
            }
        });
        pop_mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice for the status grid, rebinding afterwards so mCode1 follows the
                // click.
                for (int i = 0; i < mPop_ShowItem1.size(); i++) {
                    Dict.ListBean productBean = (Dict.ListBean) adapter.getItem(i);
                    if (i == position) {
                        productBean.setSelect(true);
                    } else {
                        productBean.setSelect(false);
                    }
                }
                pop_mAdapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the current filters, page and keywords; callers set mCurrentState first because the
     * result handlers read it.
     */
    private void loadData() {
        basePresenter.query(activeStatus, channelName,page,pageSize,keyWords);
    }

    /**
     * Both codes are written by the grids' convert methods and only used when confirm is pressed.
     */
    private String mCode;//渠道方
    private String mCode1;//设备状态
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv:
                hideInput();
                // Rebinding before opening refreshes the grids with whatever setDict has put in
                // the lists.
                pop_mAdapter.setNewData(mPop_ShowItem);
                pop_mAdapter1.setNewData(mPop_ShowItem1);
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_clear://清除search框
                // Clearing only acts when there is text to clear and no request is running; it
                // drops the keywords and reloads page 1.
                if (!TextUtils.isEmpty(mEd.getText().toString())&&mCurrentState == LOADSTATE.NONE){
                    mEd.setText("");
                    keyWords = "";
                    mCurrentState = LOADSTATE.LOADING;
                    page = 1;
                    loadData();
                }
                break;
            case R.id.tv_back_base_activity:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_close:
                mDrawerLayout.closeDrawers();
                break;
            case R.id.tv_comfirm:
                // The drawer closes either way, but the chosen filters apply only when idle;
                // otherwise the selection is kept in mCode/mCode1 until the next confirm.
                mDrawerLayout.closeDrawers();
                if (mCurrentState == LOADSTATE.NONE){
                    mCurrentState = LOADSTATE.LOADING;
                    activeStatus = mCode1;
                    channelName = mCode;
                    page = 1;
                    loadData();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dictionary result arrives in setDict.
        basePresenter.dict();
    }

    @Override
    public void setOnError() {
        // A failed next page undoes the increment, e.g. a failed page 3 puts page back to 2 so the
        // next load-more asks for 3 again; a failed first page leaves the shown list unchanged.
        if (mCurrentState == LOADSTATE.MORE){
            page--;
            mAdapter.loadMoreFail();
        }
        mCurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setQuery(List<QueryBean> result) {
        Log.d("setQuery", "mCurrentState: " + mCurrentState);
        // For MORE the result is appended, e.g. 20 shown plus a 20-item page 2 gives 40.
        if (mCurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(result);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a 13-item result ends load-more; exactly 20 keeps it open, so the next
        // scroll asks for page+1, which may come back empty and then end it.
        if (result.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mCurrentState = LOADSTATE.NONE;
    }


    @Override
    public void setDict(List<Dict> dictList) {
        mPop_ShowItem.clear();
        mPop_ShowItem1.clear();

        // Only the two known dictionary names are used; any other dictionary is ignored.
        for (Dict dict : dictList) {
            if (dict.getName().equals("dict_channel")) {
                mPop_ShowItem.addAll(dict.getList());
            }
            if (dict.getName().equals("dict_terminal_manager_status")) {
                mPop_ShowItem1.addAll(dict.getList());
            }
        }

        // Preselects the first option of each grid, so both dictionaries are expected to be
        // present and non-empty.
        mPop_ShowItem.get(0).setSelect(true);
        mPop_ShowItem1.get(0).setSelect(true);
    }


    /**
     * 控制输入法显示消失
     */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input method service the call does nothing.
        if (imm == null) {
            return;
        }
        if (isShow) {
            // 显示软键盘 - 0是显示软键盘的附加选项
            if (getCurrentFocus() != null){
                imm.showSoftInput(getCurrentFocus(), 0);
            }else{
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            // 隐藏软键盘 2- 0 是隐藏软键盘的附加选项
            if (getCurrentFocus() != null){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }else{
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
            }
        }
    }

    // 隐藏键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView can return null before the window's decor exists, in which case nothing is
        // hidden.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
