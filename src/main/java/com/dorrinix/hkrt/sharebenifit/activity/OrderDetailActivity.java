/*
 * Shows one order's details. The activity reads an order number and a display type from the
 * launching Intent and asks the injected presenter for the order: types 2 and 3 use inDetail, and
 * any other type uses detail. The presenter answers through the IView callbacks. setDetail fills
 * the status header, address, amounts and a goods list that the RecyclerView adapter shares.
 * Buttons open a cancel confirmation, request payment or offer to dial a stored service number,
 * and type 2 shows prices in points instead of yuan.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.rp.RPSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.OrderDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OrderDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderDetailPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContact.IView {

    @Override
    protected void initInject() {
        // Fills basePresenter from the activity component; every presenter call in initData,
        // onClick and the dialogs depends on it being set.
        getActivityComponent().inject(this);
    }

    private TextView mTv_tip, mTv_tip1;
    private TextView mTv, mTv1, mTv2;
    private TextView mVtv, mVtv1, mVtv2, mVtv3, mVtv4, mVtv5, mVtv6;
    private View mLl_bg, mRl_do, mRl_time;
    /**
     * Order number taken from the Intent extra "orderNo"; used to load the detail and to request
     * payment.
     */
    private String mOrderNo;
    /**
     * Order number returned in the detail response; it stays null until setDetail has run, so a
     * cancel tapped before then passes null.
     */
    private String mOrderNo1;
    private String mOrderType;
    /**
     * Display mode from the Intent extra "type", defaulting to 1; 2 switches prices to points and
     * the toolbar to a right-hand action.
     */
    private int mType;

    @Override
    protected void initView() {
        super.initView();
        mTv_tip = findViewById(R.id.tv_tip);
        mTv_tip1 = findViewById(R.id.tv_tip1);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mVtv = findViewById(R.id.vtv);
        mVtv1 = findViewById(R.id.vtv1);
        mVtv2 = findViewById(R.id.vtv2);
        mVtv3 = findViewById(R.id.vtv3);
        mVtv4 = findViewById(R.id.vtv4);
        mVtv5 = findViewById(R.id.vtv5);
        mVtv6 = findViewById(R.id.vtv6);
        mLl_bg = findViewById(R.id.ll);
        mRl_do = findViewById(R.id.rl_do);
        mRl_time = findViewById(R.id.rl_time);
        mOrderNo = getIntent().getStringExtra("orderNo");
         mType = getIntent().getIntExtra("type", 1);
        // Type 3 and every other value get the same toolbar arguments; only type 2 differs and
        // adds a right-hand title.
        if(mType==2){

            initToolbar(true, false, true);
            setMoreTitle("完成");
        }else if(mType==3){
            initToolbar(true, true, false);
        }else{
            initToolbar(true, true, false);
        }
        setTitles("订单详情");
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is bound to mShowItem, which already exists because field initializers run
        // when the activity is constructed, before initView.
        mAdapter = (new BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder>(R.layout.item_goods_cart2, mShowItem) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, final OrderDetailBean.GoodsListBean bean) {
                viewHolder.setText(R.id.tv_name, bean.getGoodsName());
                viewHolder.setText(R.id.tv_des, bean.getSubTitle());

                // Example: a price of 50 shows "50积分" when mType is 2, otherwise "￥50".
                if(mType==2){
                    viewHolder.setText(R.id.tv_price, bean.getPrice() + "积分");
                }else {
                    viewHolder.setText(R.id.tv_price, "￥" + bean.getPrice());
                }
                viewHolder.setText(R.id.tv_num, "X" + bean.getQuantity());
                GlideUtil.loadImgCenterInside(OrderDetailActivity.this, (ImageView) viewHolder.getView(R.id.iv), bean.getTopicImgUrl());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Registers these four views for clicks; each one is routed through onClick below.
        setOnClick(new int[]{R.id.tv_right_base_activity,R.id.rl,R.id.tv_cancel,R.id.tv_pay});
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_order_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The toolbar's right view just closes the screen.
            case R.id.tv_right_base_activity:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel uses the order number from the server response, while pay uses the one
                // from the Intent.
                orderCancel(mOrderNo1);
                break;
            case R.id.tv_pay:
                basePresenter.order2Pay(mOrderNo);
                break;
            case R.id.rl:
                servicePhone();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Types 2 and 3 both load through inDetail; any other value, including the default 1,
        // loads through detail.
        if(mType==2){
            basePresenter.inDetail(mOrderNo);
        }else if(mType==3){
            basePresenter.inDetail(mOrderNo);
        }else {
            basePresenter.detail(mOrderNo);
        }

    }


    /**
     * Shared with the adapter: setDetail refills this same list instead of replacing it.
     */
    private ArrayList<OrderDetailBean.GoodsListBean> mShowItem = new ArrayList<>();

    @Override
    public void setDetail(OrderDetailBean bean) {
        mOrderNo1 = bean.getOrderNo();
        // Codes not listed leave the header as the layout defines it; only status 0 leaves mRl_do
        // untouched, and the other listed codes hide it.
        switch (bean.getStatusCode()) {
            //状态码 0 待支付 1 待发货 2 待收货 3 已完成 -2 已关闭
            case -2:
                mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
                mTv_tip.setText("已关闭");
                mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));
                mRl_do.setVisibility(View.GONE);
                break;
            case 0:
                mTv_tip.setText("等待买家付款");
                mTv_tip.setTextColor(getResources().getColor(R.color.white));
                mTv_tip1.setTextColor(getResources().getColor(R.color.white));
                mTv_tip1.setText("剩余30分钟后自动关闭");
                mLl_bg.setBackground(getDrawable(R.drawable.ic_order_detail_bg));
                mRl_time.setVisibility(View.GONE);
                break;
            case 1:
                mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
                mTv_tip.setText("待发货");
                mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));
                mRl_do.setVisibility(View.GONE);
                mRl_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
                mTv_tip.setText("待收货");
                mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));
                mRl_do.setVisibility(View.GONE);
                mRl_time.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLl_bg.setBackground(getDrawable(R.drawable.ic_order_bg_nor));
                mTv_tip.setText("已完成");
                mTv_tip.setTextColor(getResources().getColor(R.color.tv_3));
                mRl_do.setVisibility(View.GONE);
                mRl_time.setVisibility(View.GONE);
                break;
        }

        // The address is read without a null check, so the response must include it.
        OrderDetailBean.AddressInfoBean addressInfoBean = bean.getAddressInfo();

        mTv.setText(addressInfoBean.getReceiveName() + " " + addressInfoBean.getMobile());
        mTv1.setText(addressInfoBean.getAreaTxt() + " " + addressInfoBean.getDetailAddress());
        // Example: a totalAmount of 120 shows "120积分" on both total lines in type 2, otherwise
        // "￥120"; the middle line is always "￥0.00".
        if(mType==2){
            mVtv.setText(bean.getTotalAmount() + "积分");
            mVtv1.setText("￥0.00");
            mVtv2.setText(bean.getTotalAmount() + "积分");
        }else {
            mVtv.setText("￥" + bean.getTotalAmount());
            mVtv1.setText("￥0.00");
            mVtv2.setText("￥" + bean.getTotalAmount());
        }
        mVtv3.setText(mOrderNo1);
        mVtv4.setText(bean.getAddTime());
        // Appending "" converts the pay time to text whatever type getPayTime returns.
        mVtv5.setText(bean.getPayTime() + "");
        // Clearing first keeps repeated responses from stacking goods; setNewData then hands the
        // same list back to the adapter to redraw.
        mShowItem.clear();
        List<OrderDetailBean.GoodsListBean> goodsListBean = bean.getGoodsList();
        mShowItem.addAll(goodsListBean);
        mAdapter.setNewData(mShowItem);
    }

    @Override
    public void setCancel(NoDataBean bean) {
        // A successful cancel closes the screen instead of refreshing it.
        finish();
    }

    @Override
    public void setOrder2Pay(SubOrderBean bean) {
        // Payment continues in H5PayDemoActivity with the form text from the response and the
        // Intent's order number; this screen stays on the back stack.
        Intent aliPayIntent = new Intent(RPSDK.getContext(), H5PayDemoActivity.class);
        aliPayIntent.putExtra("data", bean.getFormText());
        aliPayIntent.putExtra("orderNo", mOrderNo);
        startActivity(aliPayIntent);
    }

    /**
     * Holds whichever dialog builder was made last; each dialog method creates a fresh one.
     */
    private AlertDialog.Builder mBuilder;
    private BaseQuickAdapter mAdapter;

    /**
     * The presenter's cancel runs only after the user confirms, and setCancel then finishes the
     * activity.
     */
    private void orderCancel(final String orderNo) {
        mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage("确认取消该订单").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                basePresenter.cancel(orderNo);
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    private void servicePhone() {
        mBuilder = new AlertDialog.Builder(this);
        // The number comes from SPUtils key "service" with a fallback when nothing is stored; it
        // is read again on tap, so the dialed number is the value stored at that moment.
        mBuilder.setMessage((String) SPUtils.get(RPSDK.getContext(), "service", "13800000000")).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                AppUtils.call((String) SPUtils.get(RPSDK.getContext(), "service", "13800000000"),RPSDK.getContext());
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

}
