/*
 * Shows one terminal's details as rows built at runtime and lets the user pick a different deposit
 * option from a grid in a side drawer. initData asks the presenter for the details by the serial
 * number from the intent. setView builds a label/value row for each named bean, reads the current
 * item id and deposit, adds a hidden save button, and then requests the usable options.
 * showChangeList reveals the arrow and save button only when there is more than one option and a
 * deposit row exists. The drawer keeps a current/opened pair: opening takes a snapshot, cancel
 * restores it, confirm writes the choice into the deposit text, and save sends curActiveItemId to
 * the presenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalCanUseActivityBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalQueryDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalQueryDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalQueryDetailPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.DensityUtil;

import java.util.List;

//终端详情
public class TerminalQueryDetailActivity extends BaseMvpActivity<TerminalQueryDetailPresenter> implements TerminalQueryDetailContact.IView {
    /**
     * Drawer grid adapter; each cell's text is enabled only when its actItemId equals
     * curActiveItemId, so at most the selected option looks active.
     */
    private BaseQuickAdapter pop_mAdapter1;
    private DrawerLayout mDrawerLayout;
    private List<TerminalQueryDetailBean> list;

    /**
     * Set only by showChangeList when more than one option comes back; until then it is null.
     */
    private List<TerminalCanUseActivityBean> activityList;

    /**
     * Starts at -1 so no option matches before setView reads the activeItemId bean.
     */
    private Integer curActiveItemId = -1;
    /**
     * Assigned in setView from View.generateViewId; they stay 0 when no depositAmount row was
     * built, which showChangeList checks through imageViewArrowId.
     */
    private int depositAmountTvId;
    private int imageViewArrowId;
    private Button saveButton;
    private String serialNo;

    @Override
    protected void initView() {
        super.initView();
        mDrawerLayout = findViewById(R.id.drawer);
        // Locked closed, so the drawer opens only through openDrawer in onClick and not by a
        // swipe.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        serialNo = getIntent().getStringExtra("serialNo");
        initToolbar(true, true, false);
        setMyTitle("设备查询-详情");
        setOnClick(R.id.tv_close, R.id.tv_comfirm);
        RecyclerView recyclerView = findViewById(R.id.pop_recyclerview1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // activityList is still null here; the adapter receives data through setNewData in
        // showChangeList and onClick.
        recyclerView.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<TerminalCanUseActivityBean, BaseViewHolder>(R.layout.item_select_product, activityList) {

            @Override
            protected void convert(BaseViewHolder helper, TerminalCanUseActivityBean item) {
                TextView tv = helper.getView(R.id.tv);
                // intValue compares the numbers, since == on two Integer objects compares
                // references once values fall outside the small cached range.
                if (item.getActItemId().intValue() == curActiveItemId.intValue()) {
                    tv.setEnabled(true);
                } else {
                    tv.setEnabled(false);
                }
                helper.setText(R.id.tv, item.getDepositAmount());
            }
        });

        pop_mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the clicked position updates the selection; the redraw then enables that
                // one cell and disables the one picked before.
                for (int i = 0; i < activityList.size(); i++) {
                    TerminalCanUseActivityBean canUseActivityBean = (TerminalCanUseActivityBean) adapter.getItem(i);
                    if (i == position) {
                        curActiveItemId = canUseActivityBean.getActItemId();
                        curSelectDeposit = canUseActivityBean.getDepositAmount();
                    }
                }
                pop_mAdapter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deposit without the currency sign, so confirm can prefix "￥" once.
     */
    private String curSelectDeposit;
    /**
     * Snapshot taken when the drawer opens, so tv_close can restore the selection from before it.
     */
    private Integer openedActiveItemId;
    private String openedSelectDeposit;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal_query_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl:
                break;
            case R.id.tv_close:
                // Cancel rolls back any grid clicks made while the drawer was open.
                curActiveItemId = openedActiveItemId;
                curSelectDeposit = openedSelectDeposit;
                mDrawerLayout.closeDrawers();
                break;
            case R.id.tv_comfirm:
                mDrawerLayout.closeDrawers();
                ((TextView)findViewById(depositAmountTvId)).setText("￥"+curSelectDeposit);
                break;
            default:
                // Ids made at runtime cannot be case labels, so the deposit text and the arrow are
                // matched here.
                if(v.getId()==depositAmountTvId||v.getId()== imageViewArrowId) {
                    hideInput();
                    openedActiveItemId = curActiveItemId;
                    openedSelectDeposit = curSelectDeposit;
                    // Resets the grid to activityList each time the drawer opens, and the adapter
                    // redraws the cells from curActiveItemId.
                    pop_mAdapter1.setNewData(activityList);
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The result arrives in setView, which then triggers the option request.
        basePresenter.terminalDetail(serialNo);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setView(List<TerminalQueryDetailBean> list) {
        LinearLayout parent_layout = findViewById(R.id.parent_layout);
        for (TerminalQueryDetailBean bean : list) {
            // The activeItemId bean only seeds the selection and gets no row; parseInt throws
            // NumberFormatException if vDes is not a plain integer.
            if ("activeItemId".equals(bean.getKey())) {
                curActiveItemId = Integer.parseInt(bean.getvDes());
                continue;
            }
            // Beans without a display name produce no row.
            if (bean.getkName() == null)
                continue;
            LinearLayout linearLayout = new LinearLayout(curContext);
            linearLayout.setBackgroundColor(0xFFFFFFFF);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setPadding(DensityUtil.dip2px(curContext, 20), 0, DensityUtil.dip2px(curContext, 20), 0);
            // Each row is 48dp high with a 4dp top gap; dip2px turns the dp values into pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(curContext, 48));
            params.topMargin = DensityUtil.dip2px(curContext, 4);
            linearLayout.setLayoutParams(params);

            int e1ID = View.generateViewId();
            int e2ID = View.generateViewId();

            // Label and value both carry weight 1, and the label starts at half the screen width,
            // so it keeps the left half on a single line.
            LinearLayout.LayoutParams e1pparams = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(curContext) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            e1pparams.weight = 1;
            LinearLayout.LayoutParams e2params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            e2params.weight = 1;

            TextView e1 = new TextView(curContext);
            e1.setId(e1ID);
            e1.setLayoutParams(e1pparams);
            e1.setSingleLine(true);
            TextView e2 = new TextView(curContext);
            e2.setGravity(Gravity.RIGHT);
            e2.setId(e2ID);
            e2.setLayoutParams(e2params);

            parent_layout.addView(linearLayout);
            linearLayout.addView(e1);
            linearLayout.addView(e2);

            e1.setTextColor(0xFF000000);
            e2.setTextColor(0xFF000000);
            e1.getPaint().setFakeBoldText(true);
            e2.getPaint().setFakeBoldText(true);
            e1.setText(bean.getkName()+"：");
            e2.setText(bean.getvDes());
            if("depositAmount".equals(bean.getKey())) {
                // For example, "￥ 99.00" becomes "99.00", the form the confirm handler prefixes
                // again.
                curSelectDeposit = bean.getvDes().replace("￥","").trim();


                ImageView iv_arrow = new ImageView(curContext);
                iv_arrow.setImageResource(R.mipmap.to_detail);
                ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iv_arrow.setPadding(DensityUtil.dip2px(curContext,25),DensityUtil.dip2px(curContext,20),0,DensityUtil.dip2px(curContext,20));
                iv_arrow.setLayoutParams(params1);
                imageViewArrowId = View.generateViewId();
                // The value TextView e2 becomes the clickable deposit target that opens the
                // drawer.
                depositAmountTvId = e2ID;
                iv_arrow.setId(imageViewArrowId);
                linearLayout.addView(iv_arrow);
                iv_arrow.setClickable(true);
                // The arrow stays hidden until showChangeList finds a choice to offer.
                iv_arrow.setVisibility(View.GONE);
                e2.setClickable(true);
            }
        }

        //添加保存按钮
        saveButton = new Button(curContext);
        // Full width and 48dp high, with a 160dp gap above it and 26dp side margins.
        ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(curContext, 48));
        params1.setMargins(DensityUtil.dip2px(curContext, 26), DensityUtil.dip2px(curContext, 160), DensityUtil.dip2px(curContext, 26), DensityUtil.dip2px(curContext, 50));
        saveButton.setLayoutParams(params1);
        saveButton.setText("保存");
        saveButton.setTextColor(0xffffffff);
        saveButton.setTextSize(16);
        // Hidden until showChangeList confirms that there is more than one option.
        saveButton.setVisibility(View.GONE);
        saveButton.setBackgroundResource(R.drawable.shape_save);
        parent_layout.addView(saveButton);

        // Options are requested after the rows exist, so showChangeList finds the deposit ids
        // already set.
        basePresenter.getCanUserList(serialNo);
    }

    @Override
    public void showChangeResult(NoDataBean resultBean) {
        // Shows the message from the change request's response as a long toast.
        Toast.makeText(curContext,resultBean.getMsg(),Toast.LENGTH_LONG).show();
    }

    @Override
    public void showChangeList(List<TerminalCanUseActivityBean> canUseActivityList) {
        // With one option or none there is nothing to change, so the arrow, the drawer and the
        // save button stay inactive. This branch also requires that setView created a deposit row.
        if (canUseActivityList.size() > 1 && imageViewArrowId != 0) {
            this.activityList = canUseActivityList;
            findViewById(imageViewArrowId).setVisibility(View.VISIBLE);
            // Registers through the base setOnClick, so these runtime ids reach the default branch
            // of onClick.
            setOnClick(imageViewArrowId, depositAmountTvId);
            pop_mAdapter1.setNewData(canUseActivityList);
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends whatever curActiveItemId holds, even if the user never changed it.
                    basePresenter.changeActivity(serialNo,curActiveItemId);
                }
            });
        }
    }

    /**
     * Hides the soft keyboard using the decor view's token; peekDecorView returns null if the
     * window has no decor yet, in which case nothing is done.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if(null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void setCanUseActivity(List<TerminalCanUseActivityBean> list) {
    }

}
