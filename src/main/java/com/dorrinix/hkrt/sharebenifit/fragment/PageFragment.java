/*
 * Lists the terminals of the channel held by the host HuaboActivity a page at a time, lets the
 * user tick rows and sends the ticked serial numbers on to SeletctInsActivity. init wires the
 * views and makes the first loadData call, which asks the presenter for page, pageSize and
 * keyWord; setQueryInfo takes each answer and appends it to mShowItem, the list the adapter draws
 * from. reload starts again from page 1 and is triggered by the search key or an "init" EventBus
 * message; mLoading and mReloadPending defer it while a request is out. Ticks live on the beans
 * themselves, so showSelected and the tv_huabo click both scan mShowItem.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.QueryInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PageContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PagePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * "选择划拨" tab of HuaboActivity: lists the transferable terminals of the chosen channel, lets the
 * user tick some and goes on to pick the receiving organisation (SeletctInsActivity type 0).
 */
public class PageFragment extends BaseMvpFragment<PagePresenter> implements PageContact.IView {
    private HuaboActivity mActivity;
    /**
     * Handed to the adapter's constructor as its data list, so changes here show once the adapter
     * is notified; clearing it also drops every tick.
     */
    private final List<QueryInfoBean.TerminalListBean> mShowItem = new ArrayList<>();
    private BaseQuickAdapter<QueryInfoBean.TerminalListBean, BaseViewHolder> mAdapter;
    private EditText mEd;
    private TextView mTv_num;
    /**
     * Page numbers start at 1; load more increments this before asking, and reload sets it back to
     * 1.
     */
    private int page = 1;
    /**
     * A page shorter than this tells setQueryInfo that no more pages follow.
     */
    private final int pageSize = 20;
    /**
     * Empty until a search; only the search action changes it, trimmed, and it stays in force for
     * load more and later reloads.
     */
    private String keyWord = "";
    /**
     * True while a page request is out; a reload asked for meanwhile runs once its answer is in,
     * so a late page never lands in the reloaded list.
     */
    private boolean mLoading;
    private boolean mReloadPending;

    public static PageFragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // The cast needs the host to be HuaboActivity, because loadData reads its channelName on
        // every request.
        mActivity = (HuaboActivity) getActivity();
        // The check keeps a repeated init from registering this fragment a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mEd = findViewById(R.id.ed);
        mTv_num = findViewById(R.id.tv_num);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mEd.getText().toString().trim();
                    reload();
                    return true;
                }
                return false;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<QueryInfoBean.TerminalListBean, BaseViewHolder>(R.layout.item_page_terminal, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, QueryInfoBean.TerminalListBean item) {
                helper.setText(R.id.tv, item.getSerialNo());
                helper.setText(R.id.tv1, item.getChannelName() + "  " + item.getActiveStatus());
                helper.setText(R.id.tv2, item.isSelect() ? "已选" : "未选");
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped on the bean itself, so only this row is redrawn and the
                // count is taken again over all loaded rows.
                QueryInfoBean.TerminalListBean item = mShowItem.get(position);
                item.setSelect(!item.isSelect());
                adapter.notifyItemChanged(position);
                showSelected();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request: after page 1 has filled 20 rows, the next
                // load more asks for page 2.
                page++;
                loadData();
            }
        }, recyclerView);
        setOnClick(R.id.tv_huabo);
        // The first load uses page 1 and the empty keyword.
        loadData();
    }

    /**
     * While a request is out, only mark the reload; setQueryInfo drops that answer and calls
     * reload again, so the reset and the new first page happen together.
     */
    private void reload() {
        if (mLoading) {
            mReloadPending = true;
            return;
        }
        page = 1;
        // The list is cleared before the request so page 1 of the new search is not appended to
        // the old rows.
        mShowItem.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        // Set for first-page and load-more requests alike, so a reload asked during load more also
        // waits for that answer.
        mLoading = true;
        basePresenter.queryInfo(mActivity.channelName, page, pageSize, keyWord);
    }

    /**
     * Counts across every loaded page: 3 ticks among the first 20 rows and 2 among the next 20
     * give 5.
     */
    private void showSelected() {
        int count = 0;
        for (QueryInfoBean.TerminalListBean item : mShowItem) {
            if (item.isSelect()) {
                count++;
            }
        }
        mTv_num.setText("已选 " + count + " 台");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_huabo) {
            // Joins the ticked serial numbers with commas and no leading comma, so ticks on A and
            // B give "A,B".
            StringBuilder serialNos = new StringBuilder();
            for (QueryInfoBean.TerminalListBean item : mShowItem) {
                if (item.isSelect()) {
                    serialNos.append(serialNos.length() == 0 ? "" : ",").append(item.getSerialNo());
                }
            }
            // With nothing ticked, a tip is shown and no screen opens.
            if (serialNos.length() == 0) {
                showTipMsg("请选择要划拨的设备");
                return;
            }
            Intent intent = new Intent(getContext(), SeletctInsActivity.class);
            intent.putExtra("serialNos", serialNos.toString());
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    @Override
    public void setQueryInfo(QueryInfoBean data) {
        // Cleared first so the reload below is not deferred a second time.
        mLoading = false;
        if (mReloadPending) {
            mReloadPending = false;
            // The answer just received is discarded; the reload clears the list and asks again for
            // page 1 with the current keyword.
            reload();
            return;
        }
        List<QueryInfoBean.TerminalListBean> list = data.getTerminalList();
        // Appends to the shown rows, then hands the same list back to the adapter so it redraws.
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // A short page ends load more; a full page of 20 leaves it on, so with exactly 40
        // terminals page 3 comes back empty before load more ends.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // The count label is refreshed after every list change, including after a reload.
        showSelected();
    }

    /**
     * No request of this page answers with a terminal detail.
     */
    @Override
    public void setTerminalDetail(TerminalDetailBean data) {
    }

    /**
     * Delivered on the main thread, so reload may touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        // "init" follows a channel change or a finished transfer.
        if ("init".equals(message.getMessage())) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page;
    }
}
