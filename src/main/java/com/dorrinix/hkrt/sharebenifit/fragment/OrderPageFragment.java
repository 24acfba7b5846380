/*
 * Shows one status tab of merchant applications as a paged list, filtered by the "type" argument,
 * and loads each page through the injected presenter's orderList. The private LOADSTATE field
 * gates every request: pull-to-refresh, load-more and the delayed "order" event reload each start
 * a request only when the state is NONE, and setOrderList sets it back to NONE. Rows change by
 * audit status. Failed and unsubmitted rows offer delete, which goes through a confirmation
 * dialog, delApply and then setApply, or edit, which opens a Flutter screen. Approved rows open a
 * detail screen. EventBus registration made in init is released in onDestroy.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.H5PayDemoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OrderPageContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderPagePresenter;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPageFragment extends BaseMvpFragment<OrderPagePresenter> implements OrderPageContact.IView {

    private static final String TAG = "OrderPageFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter. setOrderList clears it for a page-1 load and appends to
     * it for a load-more.
     */
    private ArrayList<MerListBean> mShowItem = new ArrayList<>();
    private String mKeyWords;
    /**
     * Status filter taken from the "type" argument in init and sent unchanged with every orderList
     * request.
     */
    private String mStatus;
    private View mEmpty_view;
    private int mPayPos;
    private String mOrderNo;
    private AlertDialog.Builder mBuilder;
    /**
     * Host activity cast in init, so this fragment must live inside MyOrderActivity; setApply
     * calls its loadData after a delete.
     */
    private MyOrderActivity mActivity;
    private int mShouPos;
    private int cancelPos;
    /**
     * Page number is 1-based. It is reset to 1 for refresh and for the delayed reload, and
     * incremented for load-more.
     */
    private int page = 1;
    /**
     * Any page shorter than this count is treated as the last one in setOrderList.
     */
    private int pageSize = 20;
    private int mType;
    /**
     * Adapter position recorded when delete is tapped, so setApply can remove that row once the
     * server confirms.
     */
    private int mDelPos;
    /**
     * NONE means idle, and only then may a new request start. Each request sets LOADING or MORE
     * before calling loadData.
     */
    private LOADSTATE mcurrentState = LOADSTATE.NONE;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // getArguments is non-null only when the fragment is built through newInstance, which
        // stores "type".
        mStatus=getArguments().getString("type");
        mActivity = (MyOrderActivity) getActivity();
        // Guards against a second registration if init runs again on the same instance, because
        // EventBus throws on duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwipeRefreshLayout = findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.chart_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh made while another load is running is ignored. The spinner is then
                // stopped by setOrderList when that running load finishes.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                    page = 1;
                    loadData();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_divider));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<MerListBean, BaseViewHolder>(R.layout.item_mer, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MerListBean item) {
                View iv_del = helper.getView(R.id.iv_del);
                View tv_edit = helper.getView(R.id.tv_edit);
                View iv_more = helper.getView(R.id.iv_more);
                TextView tv_2 = helper.getView(R.id.tv_2);
                // WAIT  SUCCESS  FAIL  NO_SUBMIT
                if (item.getAuditStatus().equals("WAIT")) {
                    iv_del.setVisibility(View.GONE);
                    tv_edit.setVisibility(View.GONE);
                    iv_more.setVisibility(View.GONE);
                    tv_2.setVisibility(View.GONE);
                } else if (item.getAuditStatus().equals("SUCCESS")) {
                    iv_del.setVisibility(View.GONE);
                    tv_edit.setVisibility(View.GONE);
                    iv_more.setVisibility(View.VISIBLE);
                    tv_2.setVisibility(View.GONE);
                } else if (item.getAuditStatus().equals("FAIL")) {
                    iv_del.setVisibility(View.VISIBLE);
                    tv_edit.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.GONE);
                    tv_2.setVisibility(View.VISIBLE);
                    // Only FAIL rows show the second text line, with the server's remark after the
                    // prefix.
                    tv_2.setText("失败原因：" + item.getRemark());
                } else if (item.getAuditStatus().equals("NO_SUBMIT")) {
                    iv_del.setVisibility(View.VISIBLE);
                    tv_edit.setVisibility(View.VISIBLE);
                    iv_more.setVisibility(View.GONE);
                    tv_2.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv, item.getShopName());
                helper.setText(R.id.tv1, item.getAuditTime());
                // Only these two child views are registered, so the item-child listener below
                // receives clicks from iv_del and tv_edit only.
                helper.addOnClickListener(R.id.iv_del);
                helper.addOnClickListener(R.id.tv_edit);
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final MerListBean item = (MerListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        mDelPos = position;
                        // The applyId of the tapped row identifies the application that delApply
                        // will remove.
                        showDelDialog(item.getApplyId());
                        break;
                    case R.id.tv_edit:
                        String type1 = item.getShopType();
                        String mer;
                        // Builds the merchant kind from two fields. For example, shopType "MICRO"
                        // with merType "QRCODE" gives "LipaiMICRO", and any other shopType without
                        // QRCODE gives "GENERAL".
                        if ("MICRO".equals(type1)) {
                            mer = "MICRO";
                        } else {
                            mer = "GENERAL";
                        }
                        if ("QRCODE".equals(item.getMerType())) {
                            mer = "Lipai" + mer;
                        }
                        // The stored token falls back to an empty string when none is saved.
                        String token = SPUtils.get(getContext(), "token", "").toString();
                        ((MyApplication) getActivity().getApplication()).toEditMer(token, mer, null, item.getApplyId());
                        // The application receives the token, merchant kind and applyId first.
                        // Then the screen of the cached engine "flutter_rwzs_engine" is started.
                        startActivity(FlutterActivity.withCachedEngine("flutter_rwzs_engine").build(getContext()));
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerListBean item = (MerListBean) adapter.getItem(position);
                // Tapping a row does nothing unless its status is SUCCESS. Approved rows open the
                // detail screen keyed by shopNo.
                if (item.getAuditStatus().equals("SUCCESS")) {
                    Intent intent = new Intent(getContext(), MerInfoActivity.class);
                    intent.putExtra("shopNo", item.getShopNo());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is skipped while any load is running. Otherwise it requests the next
                // page, which is appended when it arrives.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });
        // The first load is marked LOADING so that setOrderList replaces the list rather than
        // appending to it.
        mcurrentState = LOADSTATE.LOADING;
        loadData();
    }

    private void loadData() {
        // Sends the current page and status. The presenter answers through setOrderList on this
        // view.
        basePresenter.orderList(mKeyWords, page, pageSize, mStatus);
    }

    /**
     * The given type becomes the status filter of this tab.
     */
    public static OrderPageFragment newInstance(String type) {
        OrderPageFragment fragment = new OrderPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setOrderList(List<MerListBean> list) {
        Log.d("setOrderList", "setOrderList: " + list.size());
        // For example, a first load of 20 rows fills the list and calls loadMoreComplete. A
        // following page of 7 rows grows the list to 27 and calls loadMoreEnd, because 7 is less
        // than 20.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mShowItem.addAll(list);
        // Passes the same list the adapter already holds, so that the adapter redraws with the
        // updated contents.
        mAdapter.setNewData(mShowItem);
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Reopens the gate so the next refresh, load-more or event reload can start.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setOrderShou(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        mAdapter.remove(mShouPos);
    }

    @Override
    public void setOrder2Pay(SubOrderBean bean) {
        Intent intent = new Intent(getContext(), H5PayDemoActivity.class);
        intent.putExtra("data", bean.getFormText());
        intent.putExtra("orderNo", mOrderNo);
        startActivity(intent);
    }

    @Override
    public void setCancel(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        mAdapter.remove(cancelPos);
    }

    @Override
    public void setApply(EmptyBean bean) {
        // The row is removed locally at the position saved on the delete tap, then the host
        // activity is asked to reload.
        mAdapter.remove(mDelPos);
        showTipMsg(bean.getMsg());
        mActivity.loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        // "9000" removes the row at mPayPos when the payment was started here (mOrderNo set).
        // "order" reloads page 1 after one second, and the reload is skipped if a load is still
        // running at that moment.
        if ("9000".equals(message.getMessage())) {
            Log.d("event", "onPostEventBus: " + mPayPos);
            if (mOrderNo != null) {
                mAdapter.remove(mPayPos);
            }
        } else if ("order".equals(message.getMessage())) {
            // Created on the main thread because the subscriber runs in MAIN mode, so the delayed
            // reload also runs on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
                        page = 1;
                        loadData();
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected int layoutRes() {
        // This layout must contain the refresh and recyclerView ids that init looks up.
        return R.layout.recyclerview;
    }

    private void orderCancel(String orderNo) {
        mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setMessage("确认取消该订单")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        basePresenter.cancelOrder(orderNo);
                        dialog.dismiss();
                        dialog.cancel();
                    }

                });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Releases the registration made in init so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * LOADING marks a page-1 request whose result replaces the list, and MORE marks a next-page
     * request whose result is appended.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    /**
     * The dialog is shown before its window is read because the window's attributes and content
     * are set after show. Its width is 85% of the display, so a 1080 px wide display gives 918 px.
     */
    public void showDelDialog(final int apply) {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.85);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The default dialog content is replaced by this layout, in which tv acts as cancel and
        // tv1 as confirm.
        window.setContentView(R.layout.dialog_ios_style);
        TextView textView = window.findViewById(R.id.tv_title);
        textView.setText("是否确认删除？");
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv);
        View tv_del = window.findViewById(R.id.tv1);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes to the presenter, and its result comes back through
                // setApply.
                basePresenter.delApply(apply);
                alertDialog.dismiss();
            }
        });
    }
}
