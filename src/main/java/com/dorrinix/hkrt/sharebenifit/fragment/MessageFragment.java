/*
 * Shows a paged list of news or notices, chosen by the "type" argument, ten per page. init builds
 * the list and adapter and requests page 1; presenter results arrive in setData, which appends
 * them and tells the adapter whether more pages exist. Scrolling to the end raises page and
 * requests the next one, guarded by mcurrentState so only one request is outstanding. Tapping an
 * item opens its detail in PayActivity and marks it read locally.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.bean.NoticesBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MessageContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContact.IView {
    /**
     * Single backing list shared with the adapter; pages are appended to it, never replaced.
     */
    private ArrayList<NoticesBean> mShowItem = new ArrayList<>();
    private int page = 1;


    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE,
    }

    /**
     * NONE allows a load-more request; MORE blocks further ones until setData resets it.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    private BaseQuickAdapter mAdapter;
    private String mType;

    @Override
    public void setData(List<NoticesBean> data) {
        mShowItem.addAll(data);
        mAdapter.setNewData(mShowItem);
        // A short page ends paging: e.g. 7 items mean no further page, while exactly 10 keeps
        // load-more on, so a final full page is followed by one more request.
        if (data.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mcurrentState = LOADSTATE.NONE;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.recyclerview;
    }

    @Override
    protected void init() {
        super.init();

        // 0 maps to news and 1 to notice; any other value leaves mType null.
        int type = getArguments().getInt("type");
        if (type == 0) mType = "news";
        else if (type == 1) mType = "notice";

        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        // Pull-to-refresh is disabled, so only load-more adds data.
        refresh.setEnabled(false);

        RecyclerView rv = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        rv.setAdapter(mAdapter = new BaseQuickAdapter<NoticesBean, BaseViewHolder>(R.layout.item_message, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, NoticesBean item) {

                View view_red = helper.getView(R.id.view_red);
                if (item.isRead()) view_red.setVisibility(View.INVISIBLE);
                else view_red.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv, item.getTitle());
                helper.setText(R.id.tv2, item.getSummary());
                helper.setText(R.id.tv1, item.getDate());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticesBean noticesBean = (NoticesBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("data", "mes");
                intent.putExtra("id", noticesBean.getId());
                intent.putExtra("type", mType);
                startActivity(intent);
                // Read state changes only in the local item, and the list is redrawn so its red
                // dot hides.
                noticesBean.setRead(true);
                mAdapter.notifyDataSetChanged();
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });

        loadData();

    }

    private void loadData() {
        basePresenter.loadData(mType, page, 10);
    }

    /**
     * Stores the type in the arguments for init to read.
     */
    public static MessageFragment newInstance(int type) {

        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
