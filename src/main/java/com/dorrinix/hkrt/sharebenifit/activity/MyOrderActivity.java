/*
 * Lists merchant registrations in tabs, one per audit status, with the statuses fetched by the
 * presenter's dict call. setDict replaces the status list and refreshes the adapter. Each tab is
 * an OrderPageFragment for one status, titled with the status description and its count. Deleting
 * an application goes through showDelDialog and delApply, and setApply then reloads the statuses.
 * The toolbar search opens MerSearchActivity, and an "order" EventBus message also triggers a
 * reload.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.StatusBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyOrderContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyOrderPresenter;
import com.dorrinix.hkrt.sharebenifit.fragment.OrderPageFragment;
import com.dorrinix.hkrt.sharebenifit.hai.MerSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderContact.IView {

    /**
     * The source of the tabs; it stays empty until setDict, so the pager starts with zero pages.
     */
    private ArrayList<StatusBean> titels = new ArrayList<>();
    private XTabLayout mXTabLayout;
    private ViewPager mVp;
    private List<DictBean.ListBeanX> mList;
    private MyAdapter mMyAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        setMyTitle("商户登记");

        TextView tvRight = findViewById(R.id.tv_right_base_activity);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_mer);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        mXTabLayout = (XTabLayout) findViewById(R.id.xTab);
        mXTabLayout.setTabMode(0);
        mVp = (ViewPager) findViewById(R.id.vp);


        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_right_base_activity});
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        mVp.setAdapter(mMyAdapter);
        mXTabLayout.setupWithViewPager(mVp);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                startActivity(new Intent(this, MerSearchActivity.class));
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the statuses once at start; the result arrives in setDict.
        basePresenter.dict();
    }

    /**
     * Repeats the status fetch without calling initData again.
     */
    public void loadData() {
        basePresenter.dict();
    }

    @Override
    public void setDict(List<StatusBean> list) {
        titels.clear();
        titels.addAll(list);
        mMyAdapter.notifyDataSetChanged();
        // Keeps every tab's fragment alive: 4 statuses give a limit of 3. An empty list gives -1,
        // which ViewPager replaces with its default of 1.
        mVp.setOffscreenPageLimit(titels.size() - 1);
    }

    @Override
    public void setApply(EmptyBean bean) {
        showTipMsg(bean.getMsg());
        // Reloads the statuses so the tab counts reflect the change.
        initData();
    }

    /**
     * Confirms and then deletes the application identified by apply; cancelling only dismisses the
     * dialog.
     */
    public void showDelDialog(int apply) {
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        //设置宽度和居中
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_ios_style);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("是否确认删除？");
        TextView tv = window.findViewById(R.id.tv);
        View tv1 = window.findViewById(R.id.tv1);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePresenter.delApply(apply);
                mAlertDialog.dismiss();
            }
        });
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        //创建fragment
        @Override
        public Fragment getItem(int position) {

            // Creates the fragment for the audit status at that tab position.
            Fragment fragment = OrderPageFragment.newInstance(titels.get(position).getAuditStatus());

            return fragment;
        }

        //表示总共有多少项数据
        @Override
        public int getCount() {
            return titels.size();
        }

        //获取每一个页签上的内容
        @Override
        public CharSequence getPageTitle(int position) {
            // Appends the count to the description, so "Pending" with size 3 shows as "Pending3".
            return titels.get(position).getAuditStatusDes() + titels.get(position).getListSize();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     *
     * @param sizeMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage sizeMessage) {
        if ("order".equals(sizeMessage.getMessage())) {
            Log.d("order", "onPostEventBus: ");
            loadData();
        }
    }
}
