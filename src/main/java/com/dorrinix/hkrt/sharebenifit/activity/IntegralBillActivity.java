/*
 * Shows a paged list of point records with income and expense totals, filtered by a date range and
 * by a channel picked from a dictionary. initView sets the default dates, builds the list adapter
 * and asks the presenter for the channel dictionary. Bill requests go out through initData, and
 * their replies come back in setBill; dictionary replies come back in setDict. The field
 * mcurrentState lets only one bill request start at a time: LOADING means the reply replaces the
 * list, MORE means it is appended, and NONE means idle. A date change made while a request is
 * running is held in mReloadPending and replayed when that reply arrives.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.IntegralBillBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BillContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BillPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IntegralBillActivity extends BaseMvpActivity<BillPresenter> implements BillContact.IView {
    private BaseQuickAdapter mAdapter;

    /**
     * One-based page index sent with each bill request; a new filter resets it to 1 and load-more
     * adds 1.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold in setBill: a reply with fewer rows than this is treated as
     * the last page.
     */
    private int pageSize = 20;
    /**
     * Backing list shared with mAdapter; it is cleared for a fresh load and appended to for
     * load-more.
     */
    private ArrayList<IntegralBillBean.PointListListBean> mShowItem = new ArrayList<>();
    /**
     * NONE is idle and ready for a request, LOADING is a first-page request whose reply replaces
     * the list, and MORE is a next-page request whose reply is appended.
     */
    private enum LOADSTATE {
        NONE,//没有加载
        LOADING,//正在加载
        MORE,
    }

    /**
     * Starts as LOADING, so the first bill reply clears and fills the list, and load-more, filter
     * and date triggers wait until that reply sets NONE.
     */
    private LOADSTATE mcurrentState = LOADSTATE.LOADING;
    /**
     * Set when a date range is chosen while a request is running; setBill then drops that reply
     * and asks for page 1 again.
     */
    private boolean mReloadPending = false;
    private TextView mTv;
    private TextView mTv1;
    /**
     * Channel code passed to each bill request; it stays null until a channel is confirmed in the
     * filter popup.
     */
    private String channelName;
    private BaseQuickAdapter pop_mAdapter;
    /**
     * Channel entries filled by setDict; the select flag on each entry marks the highlighted one
     * and persists between popups.
     */
    private ArrayList<DictBean.ListBeanX.ListBean> mPop_ShowItem = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_integral_bill;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private View mToolbar;

    private Button mBt;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private String allowedBiggestTime;
    private String allowedSmallestTime;
    private String defaultChooseDate;
    /**
     * The start and end dates are sent with every bill request and shown on mBt.
     */
    private String mEndTime;
    private String mStartTime;

    @Override
    protected void initView() {
        super.initView();
        //在这里可以设置默认的开始时间和结束时间
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getLastData();
        mToolbar = findViewById(R.id.toolbar_base_activity);
        initToolbar(true, true, true);
        setTitles("积分账单");
        TextView tv_right_base_activity = (TextView) findViewById(R.id.tv_right_base_activity);
        tv_right_base_activity.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        tv_right_base_activity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_right_base_activity.setCompoundDrawablePadding(4);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mBt = (Button) findViewById(R.id.bt);
        // The button shows the start date and end date on two lines.
        mBt.setText(mStartTime + "\n" + mEndTime);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows the remark, the time and the points signed by changeType: true gives "+"
        // in tv_3 colour, false gives "-" in red, so 50 points with false shows "-50".
        mAdapter = new BaseQuickAdapter<IntegralBillBean.PointListListBean, BaseViewHolder>(R.layout.item_bill, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralBillBean.PointListListBean item) {
                helper.setText(R.id.tv, item.getRemark());
                helper.setText(R.id.tv1, item.getAddTime());
                boolean changeType = item.isChangeType();
                TextView view = helper.getView(R.id.tv2);
                if (changeType) {
                    view.setTextColor(getResources().getColor(R.color.tv_3));
                    view.setText("+" + item.getPoint());
                } else {
                    view.setTextColor(getResources().getColor(R.color.tv_integral_red));
                    view.setText("-" + item.getPoint());
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Acts only when idle, so scrolling to the end during a running request cannot add
                // to page twice.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
        // Fetches only the channel dictionary here.
        loadData();

        setOnClick(R.id.tv_right_base_activity, R.id.bt);
    }

    private void loadData() {
        //获取筛选用的渠道字典
        basePresenter.dict();
    }

    /**
     * Sends the current channel, date range and page, with the end time before the page and the
     * start time last; the reply arrives in setBill.
     */
    @Override
    protected void initData() {
        super.initData();
        //获取积分账单列表
        basePresenter.bill(channelName, mEndTime, page, pageSize, mStartTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.tv_right_base_activity:
                // A new popup and adapter are built on every tap, but they read mPop_ShowItem, so
                // the last highlighted channel is still shown.
                CommonPopupWindow commonPopupWindow = new CommonPopupWindow(this, R.layout.layout_pop_product, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
                    // Set in convert to the code of the row drawn as selected, so it follows the
                    // highlighted channel.
                    private String mCode;

                    @Override
                    protected void initView() {
                        View contentView = getContentView();
                        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });

                        contentView.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reloads only when a channel is highlighted, it differs from the
                                // current filter and no request is running; otherwise the tap just
                                // closes the popup, and unlike a date change it is not deferred.
                                if (mCode != null && !mCode.equals(channelName)) {
                                    if (mcurrentState == LOADSTATE.NONE) {
                                        mcurrentState = LOADSTATE.LOADING;
                                        channelName = mCode;
                                        page = 1;
                                        initData();
                                    }
                                }
                                dismiss();

                            }
                        });
                        RecyclerView pop_recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_recyclerView);
                        pop_recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        pop_mAdapter = new BaseQuickAdapter<DictBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {
                            @Override
                            protected void convert(BaseViewHolder helper, DictBean.ListBeanX.ListBean item) {
                                TextView tv = helper.getView(R.id.tv);
                                boolean select = item.isSelect();
                                if (select) {
                                    tv.setEnabled(true);
                                    mCode = item.getCode();
                                } else {
                                    tv.setEnabled(false);
                                }
                                helper.setText(R.id.tv, item.getCodeDesc());
                            }
                        };


                        pop_recyclerView.setAdapter(pop_mAdapter);
                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Selects exactly the tapped entry and clears the rest; for
                                // example, tapping position 2 of 4 leaves only index 2 selected.
                                // The redraw then runs convert, which updates mCode.
                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    DictBean.ListBeanX.ListBean listBean = (DictBean.ListBeanX.ListBean) adapter.getItem(i);
                                    if (i == position) {
                                        listBean.setSelect(true);
                                    } else {
                                        listBean.setSelect(false);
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

                PopupWindow popupWindow = commonPopupWindow.getPopupWindow();
                // Sets a transparent background drawable and turns off outside touch, so the popup
                // is closed by the dim view or by confirm.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                // Anchored just below the toolbar.
                commonPopupWindow.showAsDropDown(mToolbar, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBill(IntegralBillBean data) {
        // A date change came in while this request was running, so this reply belongs to the old
        // range; it is dropped and page 1 is requested with the new dates.
        if (mReloadPending) {
            mReloadPending = false;
            mcurrentState = LOADSTATE.LOADING;
            page = 1;
            initData();
            return;
        }
        mTv.setText("收入: " + data.getIncome() + "积分");
        mTv1.setText("支出: " + data.getExpend() + "积分");
        List<IntegralBillBean.PointListListBean> pointListList = data.getPointListList();
        // LOADING replaces the rows; MORE appends the new page after the existing ones.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(pointListList);
        mAdapter.setNewData(mShowItem);
        // With pageSize 20, a reply of 12 rows calls loadMoreEnd and stops load-more, while 20
        // rows calls loadMoreComplete so that scrolling can request the next page.
        if (pointListList.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to idle so that the next trigger can start a request.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setDict(DictBean data) {
        // Keeps only the entries of groups named "dict_channel"; if several groups have that name,
        // their entries are joined together.
        mPop_ShowItem.clear();
        List<DictBean.ListBeanX> list = data.getList();
        for (DictBean.ListBeanX listBeanX : list) {
            if (listBeanX.getName().equals("dict_channel")) {
                mPop_ShowItem.addAll(listBeanX.getList());
            }
        }
        // Preselects the first channel, so confirming without a tap uses its code, which differs
        // from a null channelName and starts a reload.
        if (!mPop_ShowItem.isEmpty()) {
            DictBean.ListBeanX.ListBean listBean = mPop_ShowItem.get(0);
            listBean.setSelect(true);
        }
    }


    /**
     * The dialog is built once and reused, so the bounds and default date from the first open stay
     * fixed; the three assignments before the null check matter only on that first build.
     */
    public void showCustomTimePicker() {
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getLastData();
        defaultChooseDate = TimeUtil.getLastData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this,
                    allowedSmallestTime,
                    allowedBiggestTime,
                    defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(
                    new DoubleDateSelectDialog.OnDateSelectFinished() {
                        @Override
                        public void onSelectFinished(String startTime, String endTime) {
                            mStartTime = startTime;
                            mEndTime = endTime;
                            mBt.setText(mStartTime + "\n" + mEndTime);

                            // Reloads at once when idle; otherwise sets the flag so that setBill
                            // runs the request after the current reply.
                            if (mcurrentState == LOADSTATE.NONE) {
                                mcurrentState = LOADSTATE.LOADING;
                                page = 1;
                                initData();
                            } else {
                                mReloadPending = true;
                            }
                        }
                    });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            });
        }
        // Keeps a second tap from showing the dialog again while it is open.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


}
