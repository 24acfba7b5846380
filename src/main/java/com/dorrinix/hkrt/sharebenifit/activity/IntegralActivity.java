/*
 * Shows a paged list of goods priced in points, along with the user's point balance, filtered by a
 * channel chosen in a drop-down popup. The presenter's dict call fills the channel options and
 * preselects the first one. initData requests goods for the current channel, page and page size,
 * and setGoods replaces or appends rows. A LOADSTATE field gates every reload source (load-more,
 * popup confirm and a "bill" EventBus message), so none starts while a response is awaited, and
 * each response resets it to NONE. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoodsListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.IntegralContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.IntegralPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseMvpActivity<IntegralPresenter> implements IntegralContact.IView {

    private BaseQuickAdapter mAdapter;
    private int page = 1;
    private int pageSize = 20;
    private ArrayList<GoodsListBean.ListBean> mShowItem=new ArrayList<>();
    /**
     * Starts as LOADING so that the first goods response replaces the list and reload triggers
     * wait for it.
     */
    private LOADSTATE mcurrentState=LOADSTATE.LOADING;
    /**
     * Channel code sent with each goods request; null until a different channel is confirmed in
     * the popup.
     */
    private String channelName;
    private TextView mTv;
    private View mToolbar;
    private BaseQuickAdapter pop_mAdapter;
    /**
     * Channel options live on the activity, so their select flags survive across the new popup
     * built on each filter tap.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem=new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_integral;
    }

    @Override
    protected void initInject() {
         getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.in_goods(channelName,page,pageSize);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        // Must stay paired with the unregister in onDestroy; while registered, onPostEventBus
        // receives SizeMessage posts.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.toolbar_base_activity);
        setTitles("积分兑换");
        TextView tv_right_base_activity = findViewById(R.id.tv_right_base_activity);
        tv_right_base_activity.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        tv_right_base_activity.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        tv_right_base_activity.setCompoundDrawablePadding(4);

        mTv = findViewById(R.id.tv);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<GoodsListBean.ListBean,BaseViewHolder>(R.layout.item_goods_integral,mShowItem) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
                helper.setText(R.id.tv,item.getGoodsName());
                helper.setText(R.id.tv1,item.getSubTitle());
                helper.setText(R.id.tv2,item.getPrice()+"积分");
                GlideUtil.loadImgCenterInside(IntegralActivity.this,(ImageView) helper.getView(R.id.iv),item.getTopicImgUrl());
                // Strikes through the tv_old text on every bind; its text is not set here.
                TextView textView = helper.getView(R.id.tv_old);
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the page only when idle, and MORE makes setGoods append.
                if (mcurrentState==LOADSTATE.NONE){
                    mcurrentState=LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        loadData();
        // tv1 opens the bill screen, and the right toolbar text opens the channel filter.
        setOnClick(R.id.tv_right_base_activity,R.id.tv1);
    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv1:
                startActivity(new Intent(this,IntegralBillActivity.class));
                break;
            case R.id.tv_right_base_activity:
                //点击筛选显示popwindow
                CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.layout_pop_product, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Code of the channel whose row was last bound as selected; the confirm button
                    // reads it.
                    private String mCode;

                    @Override
                    protected void initView() {
                        View inflate = getContentView();
                        // Tapping this view closes the popup without applying any choice.
                        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                       inflate.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               // Reloads only when a code was captured, it differs from the
                               // current channel and no request is pending. Confirming the channel
                               // already in use just closes the popup, which closes in every case.
                               if (mCode != null && !mCode.equals(channelName)){
                                   if (mcurrentState==LOADSTATE.NONE){
                                       mcurrentState=LOADSTATE.LOADING;
                                       channelName = mCode;
                                       page = 1;
                                       initData();
                                   }
                               }
                               dismiss();
                           }
                       });

                        RecyclerView popRecyclerView = (RecyclerView) inflate.findViewById(R.id.pop_recyclerView);
                       // Options are laid out three per row.
                       popRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                       popRecyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean,BaseViewHolder>(R.layout.item_select_product,mPop_ShowItem) {

                           @Override
                           protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                               TextView tv = helper.getView(R.id.tv);
                               // Binding also tracks the selection: the selected row is enabled
                               // and writes mCode, and the other rows are disabled, so mCode
                               // reflects the selected item once its row is bound.
                               if (item.isSelect()){
                                   tv.setEnabled(true);
                                   mCode = item.getCode();
                               }else {
                                   tv.setEnabled(false);
                               }
                               helper.setText(R.id.tv,item.getCodeDesc());
                           }

                       });

                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Single selection: every item's flag is rewritten, true only at
                                // the tapped position, and the grid then rebinds so mCode picks up
                                // the new choice.
                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    DictBean.ListBeanX.ListBean dataBean = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                                    if (i==position){
                                        dataBean.setSelect(true);
                                    }else {
                                        dataBean.setSelect(false);
                                    }
                                }
                                pop_mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow1 = popupWindow.getPopupWindow();
                // Outside touches are not dispatched, so tapping outside does not dismiss the
                // popup; the view area and the confirm button do.
                popupWindow1.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.setTouchable(true);
                // Drops down directly below the toolbar.
                popupWindow.showAsDropDown(mToolbar, 0, 0);
                break;
        }
    }

    @Override
    public void setGoods(GoodsListBean bean) {
        // LOADING (first load, new channel or a bill event) discards the old rows, and MORE keeps
        // them.
        if (mcurrentState==LOADSTATE.LOADING){
            mShowItem.clear();
        }
        // The point balance arrives with every page, so it also refreshes on load-more.
        mTv.setText(bean.getPoint()+"");
        List<GoodsListBean.ListBean> list = bean.getList();
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // Fewer than pageSize rows ends load-more. For example, 7 of 20 stops it, while 20 leaves
        // it open for another request.
        if (list.size()<pageSize){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.loadMoreComplete();
        }

        mcurrentState=LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean bean) {
        // Only dict_channel groups are kept, and the first kept entry is preselected so the popup
        // opens with a choice and confirm gets an mCode.
        mPop_ShowItem.clear();
        List<DictBean.ListBeanX> list = bean.getList();
        for (DictBean.ListBeanX l : list) {
            if (l.getName().equals("dict_channel")) {
                mPop_ShowItem.addAll(l.getList());
            }
        }
        DictBean.ListBeanX.ListBean listBean = mPop_ShowItem.get(0);
        listBean.setSelect(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage sizeMessage){
        String message = sizeMessage.getMessage();
        // Runs on the posting thread. A "bill" message reloads page 1 for the current channel only
        // when no request is pending, and other messages are ignored.
        if ("bill".equals(message)){
            if (mcurrentState==LOADSTATE.NONE){
                mcurrentState=LOADSTATE.LOADING;
                page = 1;
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private enum LOADSTATE {
        NONE,//初始
        LOADING,//普通加载
        MORE//加载更多
    }
}
