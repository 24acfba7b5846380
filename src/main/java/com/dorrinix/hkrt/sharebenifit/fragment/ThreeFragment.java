/*
 * Shows three counts and a line chart, with a three-tab switcher that picks which stored series
 * the chart draws. init sets up the views, registers with EventBus and asks the injected
 * ThreePresenter for data through loadData. The presenter answers through setIns, which replaces
 * mLineData and draws series 0; tab selection later redraws from that list by tab index. The share
 * button goes through the presenter to setShareImgs, which opens MyShareActivity. Visibility
 * callbacks and a login event reload data, and every drawing path relies on init having set mChart
 * first.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.DirMerActivity;
import com.dorrinix.hkrt.sharebenifit.activity.InsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ThreeContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ThreePresenter;
import com.dorrinix.hkrt.sharebenifit.utils.ScreenUtils;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CommonPopupWindow;
import com.dorrinix.hkrt.sharebenifit.widget.DayAxisValueFormatter;
import com.dorrinix.hkrt.sharebenifit.widget.MyNumMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页三 的fragment
 */
public class ThreeFragment extends BaseMvpFragment<ThreePresenter> implements ThreeContact.IView {
    private static final String TAG = "threeFragment";
    //三个tab标签
    private XTabLayout mXTabLayout;
    private TextView mTv_total;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private LineChart mChart;
    private View mMore;
    private CommonPopupWindow mCommonPopupWindow;
    private PieChart mPieChart;
    private MainActivity mActivity;
    //折线图数据，切换tab时从这里取对应的数据
    private List<InsBean.LineDataBean> mLineData = new ArrayList<>();
    private String mStartTime;
    /**
     * Holds the image strings handed to the share screen; it is an ArrayList because
     * Intent.putStringArrayListExtra takes that type.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * 初始化 控件，基本代理，注册eventbus 等等
     */
    @Override
    protected void init() {
        super.init();
        // The cast throws ClassCastException if this fragment is ever hosted by an activity other
        // than MainActivity.
        mActivity = (MainActivity) getActivity();
        Log.d(TAG, "init: ");
        View scroll = findViewById(R.id.scroll);
        //注册eBus
        if (!EventBus.getDefault().isRegistered(ThreeFragment.this)) {
            // init can run more than once, since onVisible calls it when basePresenter is null,
            // and EventBus throws on a second registration of the same subscriber, so the check
            // guards that path.
            EventBus.getDefault().register(ThreeFragment.this);
        }
        // The corner radius is stored as a string resource in dp, parsed to float and converted to
        // pixels; a non-numeric resource value would throw NumberFormatException here.
        ScreenUtils.setClipViewCornerRadius(scroll, ScreenUtils.dip2px(getContext(), Float.parseFloat(getContext().getResources().getString(R.string.corners))));
        // The listener is attached only once, so a repeated init does not stack listeners on the
        // tab layout.
        if (mXTabLayout == null) {
            mXTabLayout = (XTabLayout) findViewById(R.id.xTab);//tab
            //注册监听器
            mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    Log.d(TAG, "onTabSelected: " + tab.getPosition());
                    // Before the first response there is no series to index, so returning early
                    // keeps a tab switch from reading an empty list.
                    if (mLineData.size() == 0) return;
                    //取对应tab的数据，刷新折线图表
                    LineDataSet lineDataSet = getLineDataSet(tab.getPosition());
                    mChart.setData(new LineData(lineDataSet));
                    mChart.invalidate();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
        //清空所有tab
        mXTabLayout.removeAllTabs();
        //顺序加入这三个tab
        XTabLayout.Tab firstTab = mXTabLayout.newTab().setText("代理总数");
        XTabLayout.Tab sceondTab = mXTabLayout.newTab().setText("直属代理");
        XTabLayout.Tab thirdTab = mXTabLayout.newTab().setText("直属商户");
        mXTabLayout.addTab(firstTab);
        mXTabLayout.addTab(sceondTab);
        mXTabLayout.addTab(thirdTab);
        //初始化代理总数 直属代理 直属商户
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        //初始化折线图
        initPie();
        //请求数据
        loadData();
        // Clicks on these three views are routed to onClick below.
        setOnClick(new int[]{R.id.tv_new, R.id.rl1, R.id.rl2});
    }

    /**
     * Only issues the request; the result arrives later through setIns, so nothing here touches
     * the views.
     */
    private void loadData() {
        //请求数据
        basePresenter.ins();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_new://分享按钮
                // The presenter replies through setShareImgs, which opens the share screen.
                basePresenter.shareImgs();
                break;
            //代理列表
            case R.id.rl1:
                startActivity(new Intent(getActivity(), InsActivity.class));
                break;
            //商户列表
            case R.id.rl2:
                startActivity(new Intent(getActivity(), DirMerActivity.class));
                break;
        }
    }


    /**
     * Called by the presenter with the response; it always draws series 0, the first tab's series,
     * whichever tab is currently selected.
     */
    @Override
    public void setIns(InsBean insBean) {
        //设置代理总数、直属代理、直属商户的总数
        mTv_total.setText(insBean.getTotalOrganNum() + "");
        mTv1.setText(insBean.getDirectMerNum() + "");
        mTv.setText(insBean.getDirectAgentNum() + "");
        // Clearing before addAll makes a reload replace the old series instead of appending, so
        // tab indexes keep pointing into the newest response.
        mLineData.clear();
        mLineData.addAll(insBean.getLineData());
        //设置折线图
        LineDataSet lineDataSet = getLineDataSet(0);
        //重新刷新图表
        mChart.setData(new LineData(lineDataSet));
        mChart.invalidate();
    }

    /**
     * The list is cleared before copying so a second share does not carry the images of the first,
     * and it is passed under the key imgs.
     */
    @Override
    public void setShareImgs(List<String> imgs) {
        list.clear();
        list.addAll(imgs);
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", list);
        startActivity(intent);
    }

    /**
     * position must be a valid index of mLineData. The first x label, prefixed with the current
     * year, goes to TimeUtils.ge to give the x of the first point, and each later y value steps x
     * by one. For y = [4, 7, 2] the entries are (ge, 4), (ge + 1, 7), (ge + 2, 2). Only the first
     * label is read, the point count follows y, and an empty x list yields an empty data set.
     */
    private LineDataSet getLineDataSet(int position) {
        InsBean.LineDataBean itemLineDataBean = mLineData.get(position);
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        List<String> x = itemLineDataBean.getX();
        List<Integer> y = itemLineDataBean.getY();

        if (x.size() != 0) {
            //把月日转成具体一年的天
            mStartTime = Calendar.getInstance().get(Calendar.YEAR) + "-" + x.get(0);
            // If parsing throws, this stays 0 and the points start at x = 0.
            int ge = 0;
            try {
                ge = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < y.size(); i++) {
                //把点 添加到 值中
                yVals.add(new Entry(ge + i, y.get(i)));
            }
        }
        LineDataSet set1;

        set1 = new LineDataSet(yVals, "");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(2.2f);
        set1.setColor(getResources().getColor(R.color.chart_color));
        set1.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});
        set1.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        set1.setHighLightColor(Color.rgb(244, 117, 117));

        // Values are not drawn on the points; the marker view set in initPie shows the value of a
        // highlighted entry instead.
        set1.setDrawValues(false);
        return set1;
    }

    /**
     * Configures the line chart once per init: dragging on but scaling off, no right axis, a left
     * axis starting at 0, and x labels produced by DayAxisValueFormatter from the entry x values.
     */
    private void initPie() {
        mChart = (LineChart) findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setBackgroundColor(getActivity().getResources().getColor(R.color.rl_bg));

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));

        MyNumMarkerView mv =  new MyNumMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        // false lets the chart settle near five labels instead of forcing exactly five.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        // The x-axis animation runs over 750 ms.
        mChart.animateX(750);
    }

    /**
     * Returns a float in [startsfrom, startsfrom + range), since Math.random gives a value in [0,
     * 1).
     */
    protected float getRandom(float range, float startsfrom) {
        return (float) (Math.random() * range) + startsfrom;
    }

    //day year
    public int ji(String time) {
        // Parses a string with pattern MM-dd and returns the day of year of the resulting Date,
        // read through the default Calendar; the year comes from whatever the parsed Date carries.
        Date date = TimeUtils.getTimeFromString(time, "MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return dayOfYear;
    }

    /**
     * 注册eventbus，接收消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        // With POSTING the handler runs on the thread that posted, so loadData is called there
        // too; only the text login triggers a reload.
        if ("login".equals(message.getMessage())) {
            //登录后重新加载数据
            loadData();
        } else if ("logout".equals(message.getMessage())) {

        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint must be read before super updates it, so diff tells whether visibility
        // actually changed; before the fragment is resumed nothing runs here and onResume makes
        // the call instead.
        boolean diff = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && diff) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private boolean isUserVisible = false;

    //fragment可见时 懒加载
    private void onVisible() {
        // Runs on every show, so each appearance issues a fresh request; if basePresenter is still
        // null, init runs first and itself also calls loadData.
        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        if (basePresenter == null) {
            //防止null异常
            Log.d(TAG, "onVisible: init()");
            init();
        }
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // show and hide transactions report here instead of through setUserVisibleHint, so both
        // routes end in the same onVisible and onInvisible pair.
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        // Reloads after resume only when this page is both the user-visible one and not hidden.
        super.onResume();
        if (getUserVisibleHint() && !this.isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !this.isHidden()) {
            onInvisible();
        }
    }

    private void onInvisible() {

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_three;
    }

}
