/*
 * Shows a paged, searchable list of records, fetched through the presenter with filter values read
 * from the hosting HuaboActivity plus the typed keyword. One state field (NONE, LOADING, MORE)
 * gates every request: search, clear, the "initData" event and load-more each start one only when
 * idle, and setHuoBo sets it back to NONE. A LOADING result replaces the list, while a MORE result
 * is appended to it. An "initData" event that arrives during a request sets a pending flag, so
 * that request's result is thrown away and a fresh first page is requested instead.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.HuoBoRecordBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page2Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page2Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Page2Fragment extends BaseMvpFragment<Page2Presenter> implements Page2Contact.IView {
    private BaseQuickAdapter mAdapter;
    /**
     * page is 1-based and moves up by one per load-more; pageSize is also the size below which a
     * result counts as the last page.
     */
    private int page = 1, pageSize = 20;
    /**
     * The adapter's backing list: it is changed in place and handed back to setNewData after each
     * result.
     */
    private ArrayList<HuoBoRecordBean> mShowItem = new ArrayList<>();
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    /**
     * Set only by an "initData" event that arrives while busy; the next setHuoBo consumes it.
     */
    private boolean mReloadPending = false;
    private int mType;
    private String organId, startNo, endNo, mStartTime, mEndTime;
    private HuaboActivity mActivity;
    private String keyWords;
    private EditText mEd;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // The host must be a HuaboActivity, because loadData reads its filter fields and the
        // search handler hides the keyboard through it.
        mActivity = (HuaboActivity) getActivity();
        mEd = (EditText) findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search while a request is running is dropped, but the keyboard is still
                    // hidden below.
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
                        keyWords = mEd.getText().toString().trim();
                        page = 1;
                        loadData();
                    }
                    mActivity.showKeyboard(false);
                    return true;
                }
                return false;
            }
        });

        // Registration is what lets onPostEventBus receive the "initData" reload events.
        EventBus.getDefault().register(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<HuoBoRecordBean, BaseViewHolder>(R.layout.item_huabo2, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, HuoBoRecordBean item) {
                // Each row shows the record's serial number, operation name, creation time and
                // type.
                helper.setText(R.id.tv, item.getSerialNo())
                        .setText(R.id.tv1, item.getOperationName())
                        .setText(R.id.tv2, item.getCreateTime())
                        .setText(R.id.tv3, item.getType());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more that arrives while busy is ignored and leaves page as it is.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    // page is raised before the request, so after a full first page of 20 the next
                    // call asks for page 2.
                    page++;
                    loadData();
                }
            }
        });
        // First load runs as LOADING, so a search or reload during it is refused.
        mcurrentState = LOADSTATE.LOADING;
        loadData();
        setOnClick(new int[]{R.id.iv_clear});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing does nothing when the field is already empty or a request is running.
                // Otherwise it resets the keyword and reloads from page 1.
                if (!TextUtils.isEmpty(mEd.getText().toString())) {
                    if (mcurrentState == LOADSTATE.NONE) {
                        mEd.setText("");
                        keyWords = "";
                        mcurrentState = LOADSTATE.LOADING;
                        page = 1;
                        loadData();
                    }
                }

                break;
        }
    }

    private void loadData() {
        // The filters are read from the activity at call time, so changes made there apply to the
        // next request. Only the keyword belongs to this fragment.
        basePresenter.huaBoRecord(mActivity.mEndNo, mActivity.mEndTime1,
                mActivity.mOrganId, page, pageSize, mActivity.mStartNo, mActivity.mStartTime1, keyWords, mActivity.channelName2);
    }

    /**
     * The type is stored in the arguments bundle under "type".
     */
    public static Page2Fragment newInstance(int type) {
        Page2Fragment pageFragment = new Page2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void setHuoBo(List<HuoBoRecordBean> huoBoRecordBean) {
        // A reload was asked for mid-request: this result is dropped and page 1 is fetched as
        // LOADING, so the list never shows data from the old filters.
        if (mReloadPending) {
            mReloadPending = false;
            mcurrentState = LOADSTATE.LOADING;
            page = 1;
            loadData();
            return;
        }

        // With LOADING the old rows are cleared first. With MORE they stay, so 20 rows plus a page
        // of 5 gives 25.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(huoBoRecordBean);
        mAdapter.setNewData(mShowItem);
        // A short page, such as 5 of 20, ends load-more. A full page of exactly 20 keeps load-more
        // on, and a later empty page then ends it.
        if (huoBoRecordBean.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    protected int layoutRes() {
        return R.layout.mes_recyclerview;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage messageEvent) {
        // Only "initData" reloads. When busy it is deferred through mReloadPending instead of
        // being lost.
        if ("initData".equals(messageEvent.getMessage())) {
            Log.d("343", "onPostEventBus: ");
            if (mcurrentState == LOADSTATE.NONE) {
                mcurrentState = LOADSTATE.LOADING;
                page = 1;
                loadData();
            } else {
                mReloadPending = true;
            }
        }

    }

    /**
     * NONE is idle, LOADING is a first-page load that replaces the list, and MORE is a next-page
     * load that is appended.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
}
