/*
 * Device management screen with four tabbed pages in a ViewPager and a channel filter popup opened
 * from the toolbar. initData asks the presenter for dictionaries, and setDict keeps the
 * "dict_channel" items in one shared list. Each time the filter opens, the list's selection is
 * reset from the index remembered for the current tab (pos, pos1 or pos2). Confirming stores the
 * chosen code in that tab's channel field and, if the code changed, posts a SizeMessage ("init",
 * "init1" or "initData") on EventBus. Tabs 2 and 3 share pos2 and channelName2. A lazily built
 * date range dialog and a keyboard helper are also provided.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.Dict.ListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.HuaboContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HuaboPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.fragment.Page1Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page2Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page3Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.PageFragment;
import com.dorrinix.hkrt.sharebenifit.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HuaboActivity extends BaseMvpActivity<HuaboPresenter> implements HuaboContact.IView{
    public String mStartTime1;
    public String mEndTime1;
    public String mStartNo;
    public String mEndNo;
    /**
     * Channel code confirmed for tab 0; channelName1 serves tab 1, and channelName2 serves tabs 2
     * and 3. Each starts null, so the first confirmed non-null code always counts as a change.
     */
    public String channelName;
    public String channelName1;
    public String channelName2;
    private TextView mTv_title;
    /**
     * Toolbar view that the filter popup drops down beneath.
     */
    private View mLl;
    private MyAdapter mMyAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the dictionaries. The channel list is filled only when setDict is called back,
        // so until then the filter popup shows no items.
        basePresenter.dict();
    }


    private ViewPager mViewPager;
    private CommonPopupWindow mCommonPopupWindow;
    private int page = 1;
    private int pageSize = 20;
    private TextView mViewById3;
    private TextView mViewById4;

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        mLl = findViewById(R.id.toolbar_base_activity);
        setTitles("设备管理");
        TextView tv = findViewById(R.id.tv_right_base_activity);
        tv.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_choice);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(4);
        XTabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabMode(1);
        XTabLayout.Tab tab1 = tabLayout.newTab().setText("选择划拨");
        XTabLayout.Tab tab2 = tabLayout.newTab().setText("区间划拨");
        XTabLayout.Tab tab3 = tabLayout.newTab().setText("区间回调");
        XTabLayout.Tab tab4 = tabLayout.newTab().setText("划拨记录");
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        mViewPager = findViewById(R.id.viewPager);
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMyAdapter);
        // Links the tabs to the pager: picking a tab switches the page, and swiping updates the
        // tab.
        tabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every page alive. From page 0, pages 1, 2 and 3 are
        // all within three steps, so no fragment is destroyed on a tab switch.
        mViewPager.setOffscreenPageLimit(3);
        // Routes clicks on the filter text and on the back arrow to onClick.
        setOnClick(R.id.tv_right_base_activity, R.id.toolbar_back);
    }

    public String activeStatus;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                // All tabs share mPop_ShowItem, so before the popup opens the selection is rebuilt
                // from the current tab's remembered index. For example, on tab 1 with pos1 = 2,
                // item 2 is marked and all others are cleared. With an empty list the loops do
                // nothing.
                if (mViewPager.getCurrentItem() == 0) {
                    for (int i = 0; i < mPop_ShowItem.size(); i++) {

                        if (i == pos) {
                            mPop_ShowItem.get(i).setSelect(true);
                        } else {
                            mPop_ShowItem.get(i).setSelect(false);
                        }
                    }
                } else if (mViewPager.getCurrentItem() == 1) {

                    for (int i = 0; i < mPop_ShowItem.size(); i++) {

                        if (i == pos1) {
                            mPop_ShowItem.get(i).setSelect(true);
                        } else {
                            mPop_ShowItem.get(i).setSelect(false);
                        }
                    }
                } else {
                    // Tabs 2 and 3 both land here and use pos2.
                    for (int i = 0; i < mPop_ShowItem.size(); i++) {

                        if (i == pos2) {
                            mPop_ShowItem.get(i).setSelect(true);
                        } else {
                            mPop_ShowItem.get(i).setSelect(false);
                        }
                    }
                }


                Log.d("getCurrentItem", "onClick: " + mViewPager.getCurrentItem());
                // A new popup is built on every click, so its mCode starts null each time until
                // the selected row is bound.
                CommonPopupWindow commonPopupWindow = new CommonPopupWindow(this, R.layout.layout_pop_hua0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Code of the selected row, recorded in convert whenever that row is bound.
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View contentView1 = getContentView();

                        // Tapping R.id.view closes the popup without changing any channel field.
                        contentView1.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        contentView1.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Applies the choice only when a code was captured and it differs
                                // from the current tab's stored channel. For example, with
                                // channelName "A", an mCode of "A" posts nothing, while "B" stores
                                // "B" and posts "init". The popup closes either way.
                                if (mViewPager.getCurrentItem() == 0) {
                                    if (mCode != null && !mCode.equals(channelName)) {
                                        channelName = mCode;
                                        EventBus.getDefault().post(new SizeMessage("init"));
                                    }
                                } else if (mViewPager.getCurrentItem() == 1) {
                                    if (mCode != null && !mCode.equals(channelName1)) {
                                        channelName1 = mCode;
                                        EventBus.getDefault().post(new SizeMessage("init1"));
                                    }
                                } else {
                                    if (mCode != null && !mCode.equals(channelName2)) {
                                        channelName2 = mCode;
                                        EventBus.getDefault().post(new SizeMessage("initData"));
                                    }
                                }

                                dismiss();
                            }

                        });
                        RecyclerView popRecyclerView = contentView1.findViewById(R.id.pop_recyclerview);
                        // Channels are laid out three per row.
                        popRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        // The adapter is given mPop_ShowItem itself, so setSelect calls on its
                        // items show up at the next bind.
                        pop_mAdapter = new BaseQuickAdapter<Dict.ListBean, BaseViewHolder>(R.layout.item_select_product, mPop_ShowItem) {
                            @Override
                            protected void convert(BaseViewHolder helper, ListBean item) {
                                TextView tv = helper.getView(R.id.tv);

                                // The enabled state doubles as the selected look. Binding the
                                // selected row is also what records its code in mCode.
                                if (item.isSelect()) {
                                    tv.setEnabled(true);
                                    mCode = item.getCode();
                                } else {
                                    tv.setEnabled(false);
                                }
                                helper.setText(R.id.tv, item.getCodeDesc());
                            }
                        };
                        popRecyclerView.setAdapter(pop_mAdapter);
                        // Stores the tapped index for the current tab at once, so it is kept even
                        // if the popup is then dismissed without confirming. Only that item is
                        // marked, and all rows are rebound so that convert refreshes mCode.
                        pop_mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                if (mViewPager.getCurrentItem() == 0) {
                                    pos = position;
                                } else if (mViewPager.getCurrentItem() == 1) {
                                    pos1 = position;
                                } else {
                                    pos2 = position;
                                }

                                for (int i = 0; i < mPop_ShowItem.size(); i++) {
                                    // getItem(i) returns elements of the same shared list, so the
                                    // flags set here are the ones the next open starts from.
                                    ListBean data = (ListBean) adapter.getItem(i);

                                    if (i == position) {
                                        data.setSelect(true);
                                    } else {
                                        data.setSelect(false);
                                    }

                                }
                                pop_mAdapter.notifyDataSetChanged();
                            }
                        });
                        pop_mAdapter.setNewData(mPop_ShowItem);

                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                PopupWindow popupWindow = commonPopupWindow.getPopupWindow();
                // A transparent background, so only the popup layout itself is visible.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                // Anchored directly under the toolbar with no offset.
                commonPopupWindow.showAsDropDown(mLl, 0, 0);
                break;

        }
    }

    private RecyclerView mPop_recyclerview;
    public String mOrganId;
    private String mOrganName;
    private BaseQuickAdapter pop_mAdapter2;
    private BaseQuickAdapter pop_mAdapter1;
    private BaseQuickAdapter pop_mAdapter;
    /**
     * Channel items shared by the popup adapter and all tabs; only the select flags differ from
     * one opening to the next.
     */
    private ArrayList<ListBean> mPop_ShowItem = new ArrayList<>();
    /**
     * Selected index for tab 0 (pos1 serves tab 1, pos2 serves tabs 2 and 3). All start at 0,
     * matching the first item that setDict selects.
     */
    private int pos;
    private int pos1;
    private int pos2;
    private List<Dict> myDict = new ArrayList<>();

    @Override
    public void setDict(List<Dict> dictList) {
        // Rebuilds the list from every dictionary named "dict_channel", concatenating their lists
        // if there are several, then selects the first item. At least one item is required, or
        // get(0) throws IndexOutOfBoundsException.
        mPop_ShowItem.clear();
        for (Dict dict : dictList) {
            if (dict.getName().equals("dict_channel")) {
                mPop_ShowItem.addAll(dict.getList());
            }
        }
        mPop_ShowItem.get(0).setSelect(true);


    }


    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_huabo;
    }

    /**
     * Supplies the four pages. The 4 that getCount returns must match the number of tabs added in
     * initView.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        private int mCount = 2;
        private int[] mColors = new int[]{android.R.color.holo_orange_dark, android.R.color.holo_green_dark, android.R.color.holo_blue_dark};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and any unexpected position fall to PageFragment.newInstance(position).
            // Position 1 gives Page1Fragment, 2 gives Page3Fragment and 3 gives Page2Fragment, so
            // the class numbers do not follow the positions.
            switch (position) {
                default:
                case 0:
                    return PageFragment.newInstance(position);
                case 1:
                    return new Page1Fragment();
                case 2:
                    return new Page3Fragment();
                case 3:
                    return new Page2Fragment();
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }


        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles match the tab texts set in initView; any position past 2 gets "划拨记录".
            switch (position) {
                case 0:
                    return "选择划拨";
                case 1:
                    return "区间划拨";
                case 2:
                    return "区间回调";
                default:
                case 3:
                    return "划拨记录";
            }
        }
    }

    private String defaultChooseDate;//默认选择的日期（如当前日等）
    private String allowedBiggestTime;//最晚可以选择的时间
    private String allowedSmallestTime;//最早可以选择的时间
    private String mStartTime;
    private String mEndTime;
    private TextView mTv_start;
    private TextView mTv_end;
    private DoubleDateSelectDialog mDoubleDateSelectDialog;

    /**
     * Builds the dialog once from the allowed range and the default date, then reuses it, so later
     * changes to those three fields do not reach an existing dialog. The callback writes the
     * chosen range into mStartTime and mEndTime and into the two text views.
     */
    public void showCustomTimePicker() {
        if (mDoubleDateSelectDialog == null) {
            mDoubleDateSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            //设置回调
            mDoubleDateSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String beginDate, String endDate) {
                    mStartTime = beginDate;
                    mEndTime = endDate;
                    mTv_start.setText(mStartTime);
                    mTv_end.setText(mEndTime);
                }
            });
            mDoubleDateSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });


        }
        // Skips show() when the dialog is already visible, so repeated calls do not show it again.
        if (!mDoubleDateSelectDialog.isShowing()) {
            mDoubleDateSelectDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }

    public void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns without doing anything when the input method service is unavailable.
        if (imm == null) {
            return;
        }
        // With a focused view, the keyboard is shown or hidden for that view's window. Without
        // focus, the show path forces the keyboard open through toggleSoftInput.
        if (isShow) {
            if (this.getCurrentFocus() != null) {
                imm.showSoftInput(this.getCurrentFocus(), 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            if (this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }
}
