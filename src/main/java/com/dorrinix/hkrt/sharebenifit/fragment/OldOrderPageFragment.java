/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list whose rows can be
 * paid, cancelled, confirmed as received or used to call the service number. init wires the list
 * and listeners and starts the first request; loadData asks the presenter for a page, and the
 * presenter answers through the set* callbacks. mcurrentState lets only one list load run at a
 * time and tells setOrderList whether to replace or append rows. Row positions saved when an
 * action starts pick the row to drop when its result arrives, and payment results come back as
 * EventBus messages.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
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
import com.dorrinix.hkrt.sharebenifit.activity.OldOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.OrderDetailActivity;
import com.dorrinix.hkrt.sharebenifit.adpter.MyListViewAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OldOrderPageContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPagePresenter;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldOrderPageFragment extends BaseMvpFragment<OldOrderPagePresenter> implements OldOrderPageContact.IView {

    private static final String TAG = "OrderPageFragment";
    /**
     * Backing list given to the adapter; setOrderList clears it on a first load or refresh and
     * appends to it on load-more.
     */
    private ArrayList<MyOrderListBean.ListBean> mShowItem=new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Status filter read from the "type" argument and sent with every list request.
     */
    private String mStatus;
    /**
     * 1-based page number: a refresh resets it to 1 and load-more increments it before requesting.
     */
    private int page=1;
    /**
     * A reply shorter than this marks the list as fully loaded.
     */
    private int pageSize=20;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OldOrderActivity mActivity;
    private View mEmpty_view;
    /**
     * NONE means idle, LOADING means a first page or refresh is in flight, MORE means a next page
     * is in flight; listeners start a request only from NONE, and setOrderList sets it back to
     * NONE.
     */
    private LOADSTATE mcurrentState=LOADSTATE.NONE;
    private AlertDialog.Builder mBuilder;
    /**
     * Adapter position saved when a cancel starts; setCancel removes this row when the presenter
     * answers.
     */
    private int cancelPos;
    private int mType;
    /**
     * Order number of the last pay or confirm-receipt tap; setOrder2Pay passes it on and
     * onPostEventBus compares it with the row at mPayPos.
     */
    private String mOrderNo;
    private int mPayPos;
    private int mShouPos;

    @Override
    protected int layoutRes() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        // Requires the fragment to be created through newInstance so the "type" argument exists.
        mStatus = getArguments().getString("type");
        // The cast requires the host activity to be an OldOrderActivity.
        mActivity = (OldOrderActivity) getActivity();
        // Needed for onPostEventBus to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.chart_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while another load is running is ignored, so two replies never change
                // mShowItem at the same time.
                if(mcurrentState==LOADSTATE.NONE){
                    mcurrentState=LOADSTATE.LOADING;
                    page=1;
                    loadData();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        DividerItemDecoration decoration=new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_line_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Binds one order per row; each bind builds a new goods adapter for the nested ListView,
        // and "point" orders show the total in points rather than with a currency sign.
        mAdapter = new BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder>(R.layout.item_my_order,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
                helper.setText(R.id.tv_order_no,"订单编号："+item.getOrderNo());
                String orderType = item.getOrderType();
                List<MyOrderListBean.ListBean.GoodsListBean> goodsList = item.getGoodsList();

                // The nested goods list is disabled so taps on it are not handled as clicks on the
                // goods list itself.
                ListView listView = (ListView) helper.getView(R.id.listView);
                listView.setClickable(false);
                listView.setPressed(false);
                listView.setEnabled(false);
                if(orderType.equals("point")){
                    helper.setText(R.id.tv,item.getTotalAmount()+"积分");
                    helper.setText(R.id.tv1,"共计"+item.getQuantity()+"件商品 合计：");
                }else {
                    helper.setText(R.id.tv,"￥"+item.getTotalAmount());
                    helper.setText(R.id.tv1,"共计"+item.getQuantity()+"件商品 合计：");
                }
                MyListViewAdapter listViewAdapter = new MyListViewAdapter(goodsList,OldOrderPageFragment.this.getContext(),orderType);
                listView.setAdapter(listViewAdapter);
                TextView tv_state = (TextView) helper.getView(R.id.tv_state);
                TextView tv_com = (TextView) helper.getView(R.id.tv_com);
                TextView tv_lian = (TextView) helper.getView(R.id.tv_lian);
                // Registering both buttons as child views sends their taps to the
                // OnItemChildClickListener set up below.
                helper.addOnClickListener(R.id.tv_lian);
                helper.addOnClickListener(R.id.tv_com);
                // tv_com holds the pay or confirm-receipt action and tv_lian holds cancel or
                // contact service; a status code not matched below leaves these views as the
                // recycled holder last set them.
                int statusCode = item.getStatusCode();
                if(statusCode==0){//待付款
                    tv_state.setText("待付款");
                    tv_com.setVisibility(View.VISIBLE);
                    tv_com.setText("去支付");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_lian.setText("取消订单");
                }else if(statusCode==1){//待发货
                    tv_state.setText("待发货");
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_lian.setText("联系客服");
                }else if(statusCode==2){//待收货
                    tv_state.setText("待收货");
                    tv_com.setVisibility(View.VISIBLE);
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setText("确认收货");
                    tv_lian.setText("联系客服");
                }else if(statusCode==3){//交易成功
                    tv_state.setText("交易成功");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setText("联系客服");
                }else if(statusCode==-2){
                    tv_state.setText("已关闭");
                    tv_lian.setVisibility(View.VISIBLE);
                    tv_com.setVisibility(View.GONE);
                    tv_lian.setText("联系客服");
                }
            }
        };
        // The same two buttons act by status: tv_com pays at status 0 and confirms receipt at
        // status 2, while tv_lian cancels at status 0 and otherwise opens the service-call dialog.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderListBean.ListBean item = (MyOrderListBean.ListBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_com://去支付
                        int statusCode = item.getStatusCode();
                        // Stored before either branch runs, so setOrder2Pay and onPostEventBus can
                        // read it later.
                        mOrderNo = item.getOrderNo();
                        if(statusCode==0){
                            // Saved so the payment-success event can find and remove this row.
                            mPayPos=position;
                            basePresenter.order2Pay(mOrderNo);
                        }else if(statusCode==2){//确认收货
                            mShouPos=position;
                            orderShou(mOrderNo);
                        }
                        break;
                    case R.id.tv_lian://联系客服
                        if(item.getStatusCode()==0){//取消订单
                            cancelPos=position;
                            orderCancel(item.getOrderNo());
                        }else {
                            servicePhone();
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderListBean.ListBean item = (MyOrderListBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // Point orders also send type 3 to the detail screen; other orders send only the
                // order number.
                if("point".equals(item.getOrderType())){
                    intent.putExtra("type",3);
                }
                intent.putExtra("orderNo",item.getOrderNo());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more also waits for the idle state, so it can never overlap a refresh.
                if(mcurrentState==LOADSTATE.NONE){
                    mcurrentState=LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });
        // Inflated once here and installed by setOrderList only when a first-page or refresh reply
        // is empty.
        mEmpty_view = View.inflate(getContext(), R.layout.empty_place, null);
        recyclerView.setAdapter(mAdapter);
        // The first load runs as LOADING so its reply replaces rows instead of appending them.
        mcurrentState=LOADSTATE.LOADING;
        loadData();
    }

    private void loadData() {
        // Every list request goes through here; the reply arrives in setOrderList.
        basePresenter.orderList(page,pageSize,mStatus);
    }

    /**
     * 初始化fragment
     * @param type
     * @return
     */
    public static OldOrderPageFragment newInstance(String type){
        // The type is stored as a fragment argument instead of a field, so init can read it back
        // with getArguments.
        OldOrderPageFragment oldOrderPageFragment=new OldOrderPageFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        oldOrderPageFragment.setArguments(bundle);
        return oldOrderPageFragment;
    }

    /**
     * 订单列表
     * @param orderNo
     */
    @Override
    public void setOrderList(MyOrderListBean orderNo) {
        // Example with pageSize 20: a first page of 20 rows calls loadMoreComplete; a second page
        // of 7 is appended for 27 rows and calls loadMoreEnd, which stops further load-more
        // requests.
        List<MyOrderListBean.ListBean> list = orderNo.getList();
        Log.d("setOrderList", "setOrderList: "+list.size());
        // The empty view is set only for first-page or refresh replies; an empty load-more page
        // just ends paging.
        if(mcurrentState!=LOADSTATE.MORE){
            if(list.size()==0){
                mAdapter.setEmptyView(mEmpty_view);
            }
        }
        // Only LOADING clears the rows, so a refresh replaces the list and MORE appends to it.
        if(mcurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        // Stops the pull-to-refresh spinner once any reply arrives.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        if(list.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.loadMoreComplete();
        }
        // Returning to NONE lets the next refresh or load-more start.
        mcurrentState=LOADSTATE.NONE;
    }

    /**
     * 确认收货
     * @param noDataBean
     */
    @Override
    public void setOrderShou(NoDataBean noDataBean) {
        showTipMsg(noDataBean.getMsg());
        // Removes the row at the position saved when the confirm-receipt tap was made.
        mAdapter.remove(mShouPos);
    }

    /**
     * 订单去支付
     * @param subOrderBean
     */
    @Override
    public void setOrder2Pay(SubOrderBean subOrderBean) {
        // The presenter's form text and the saved order number go to H5PayDemoActivity; a paid
        // order is later removed through onPostEventBus.
        Intent intent=new Intent(getContext(),H5PayDemoActivity.class);
        intent.putExtra("data",subOrderBean.getFormText());
        intent.putExtra("orderNo",mOrderNo);
        startActivity(intent);
    }

    /**
     * 取消订单
     * @param data
     */
    @Override
    public void setCancel(NoDataBean data) {
        showTipMsg(data.getMsg());
        mAdapter.remove(cancelPos);
    }

    /**
     * Shows the stored "service" number, or the default when none is stored, and reads it again
     * when the call button is tapped.
     */
    private void servicePhone() {
        mBuilder=new AlertDialog.Builder(getActivity());
        mBuilder.setMessage((String) SPUtils.get(getContext(),"service", "13000000000"))
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.call((String) SPUtils.get(getContext(),"service", "13000000000"),getContext());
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

    /**
     * Only the positive button sends the confirm-receipt request; setOrderShou then removes the
     * row.
     */
    private void orderShou(String orderNo) {
        mBuilder=new AlertDialog.Builder(getActivity());
        mBuilder.setMessage("确认收货")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        basePresenter.orderShou(orderNo);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage bean){
        // Message "9000" is taken as a paid order: the row saved as mPayPos is removed if it holds
        // the order sent to payment. Each registered instance of this fragment gets the event.
        if("9000".equals(bean.getMessage())){
            Log.d("event", "onPostEventBus: "+mPayPos);
            // The bounds check and order-number match leave the list unchanged when the event
            // concerns another order or the rows have changed since payment began.
            if(mOrderNo!=null&&mPayPos<mShowItem.size()
                    &&mOrderNo.equals(mShowItem.get(mPayPos).getOrderNo())){
                mAdapter.remove(mPayPos);
            }
        }
    }

    private enum LOADSTATE{
        NONE,LOADING,MORE
    }

    /**
     * Only the positive button sends the cancel request; setCancel then removes the row at
     * cancelPos.
     */
    private void orderCancel(String orderNo) {
        mBuilder=new AlertDialog.Builder(getContext());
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
        // Unregisters the subscription made in init.
        EventBus.getDefault().unregister(this);
    }

}
