/*
 * Shows device-activation figures for a date range and a channel: two counts, a total amount and a
 * line chart, with taps that open a detail screen for direct or affiliate activations. initView
 * sets the default range, builds the chart and asks the presenter for the channel dictionary.
 * initData sends the range and the channel to the presenter, which answers through setDict and
 * setTerminal. The fields mStartTime, mEndTime and channel are the shared query state: the date
 * dialog and the channel dialog each change one of them and call initData again, and the detail
 * screen receives the same three values.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminlContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.DayAxisValueFormatter;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;
import com.dorrinix.hkrt.sharebenifit.widget.MyNumMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TerminalActivity extends BaseMvpActivity<TerminalPresenter> implements TerminlContact.IView {


    private TextView mTv_right;
    private LineChart mChart;
    /**
     * Empty string until a channel is picked in the dialog; it is sent as is with every terminal
     * query and passed on to the detail screen.
     */
    private String channel = "";
    /**
     * Latest series list from setTerminal; getLineDataSet reads from it, so it must be set before
     * a data set is built.
     */
    private List<TerminlBean.TerminalDataBean> mTerminalData;

    private TextView mTv;
    private TextView mTv_moneg_count;
    private TextView mTv_sub_count;
    private ArrayList<LineData> showLine = new ArrayList<>();
    /**
     * Query range kept with dashes; the on-screen copies in mTv_start and mTv_end swap each dash
     * for a slash, while these raw values go to the presenter and to the detail screen.
     */
    private String mStartTime;
    private String mEndTime;

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private TextView mTv_start;
    private TextView mTv_end;
    private String defaultChooseDate;
    private String allowedBiggestTime;
    private String allowedSmallestTime;
    /**
     * Held in a field so the channel click callback can dismiss the same dialog it came from.
     */
    private MyDialogView mMyDialogBuilder;
    /**
     * Channel options from setDict; empty until that reply arrives, which is why retry reloads the
     * dictionary when it is empty.
     */
    private ArrayList<Dict.ListBean> list1 = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal;
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(true, true, true);
        setMyTitle("设备激活");
        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();

        initChart();

        mTv_start = findViewById(R.id.tv1);
        mTv_end = findViewById(R.id.tv2);
        mTv_start.setText(mStartTime.replace("-", "/"));
        mTv_end.setText(mEndTime.replace("-", "/"));

        mTv = findViewById(R.id.tv);
        mTv_moneg_count = findViewById(R.id.tv_money_count);
        mTv_sub_count = findViewById(R.id.tv_sub_count);
        setOnClick(R.id.tv_right_base_activity, R.id.bt, R.id.iv_back, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4);

        // Bounds and default selection for the date dialog; they are read only when that dialog is
        // first created.
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();


        loadData();

    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_retry:
                // An empty channel list means no dictionary reply has filled it, so it is fetched
                // again before the figures are retried.
                if (list1.size() == 0) {
                    loadData();
                }
                initData();
                break;
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                // A new dialog is built on every tap from the current list1, so channels that
                // arrived after an earlier tap still show up.
                mMyDialogBuilder = new MyDialogBuilder(this).setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                    @Override
                    public void customLayout(View view, String id) {

                    }
                }, new ComListener() {
                    @Override
                    public void clickCom(String code, String name) {
                        Log.d("mMyOptions", "clickCom: " + code);
                        // Changing the channel keeps the current date range and refetches the
                        // figures for it.
                        channel = code;
                        initData();
                        mMyDialogBuilder.dismiss();
                    }
                }).setData(list1).builder();
                if (!mMyDialogBuilder.isShowing()) {
                    mMyDialogBuilder.show();
                }
                break;
            // Both rows of a pair open the same detail screen: rl1 and rl3 ask for direct
            // activations, matching the count in mTv, and rl2 and rl4 ask for affiliate ones,
            // matching mTv_sub_count. channelDes is the text now shown on the toolbar's right-hand
            // view.
            case R.id.rl1:
            case R.id.rl3:
                Intent intent = new Intent(TerminalActivity.this, TerminalSubActivity.class);
                intent.putExtra("type", "direct");
                intent.putExtra("start", mStartTime);
                intent.putExtra("end", mEndTime);
                intent.putExtra("channel", channel);
                intent.putExtra("channelDes", mTv_right.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.rl2:
            case R.id.rl4:
                Intent intent1 = new Intent(TerminalActivity.this, TerminalSubActivity.class);
                intent1.putExtra("type", "aff");
                intent1.putExtra("start", mStartTime);
                intent1.putExtra("end", mEndTime);
                intent1.putExtra("channel", channel);
                intent1.putExtra("channelDes", mTv_right.getText().toString().trim());
                startActivity(intent1);
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        basePresenter.terminal(mStartTime, mEndTime, channel);
    }

    public void showCustomTimePicker() {
        // Created once and then reused, so its bounds and default date stay as they were at the
        // first open.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this,
                    allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // A finished selection replaces both ends of the range, updates the shown
                    // dates and refetches at once.
                    mStartTime = startTime;
                    mEndTime = endTime;
                    mTv_start.setText(mStartTime.replace("-", "/"));
                    mTv_end.setText(mEndTime.replace("-", "/"));
                    initData();
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void setTerminal(TerminlBean bean) {
        mTv_sub_count.setText("" + bean.getAffActiveNum());
        mTv.setText("" + bean.getDirectActiveNum());
        mTv_moneg_count.setText("￥" + bean.getTotalReturnAmount());
        mTerminalData = bean.getTerminalData();
        // Only the first series in terminalData is drawn; an empty list clears the chart.
        if (mTerminalData.isEmpty()) {
            mChart.clear();
            return;
        }
        LineDataSet set1 = getLineDataSet(0);
        LineData data = new LineData(set1);
        mChart.setData(data);
        mChart.invalidate();
    }

    @Override
    public void setDict(List<Dict> bean) {
        // Cleared first so repeated dictionary replies do not stack options.
        list1.clear();
        for (Dict data : bean) {
            // Every entry named dict_channel is appended, so several such entries merge into one
            // list.
            if (data.getName().equals("dict_channel")) {
                list1.addAll(data.getList());
            }
        }
        if (!list1.isEmpty()) {
            // The first option is marked selected, though channel itself stays empty until the
            // user picks one.
            list1.get(0).setSelect(true);
        }
    }

    /**
     * Builds the styled line for the series at the given index. Points come from y only; x is
     * checked just for being non-empty, and if it is empty the line has no points. Each point's x
     * value is its index plus the offset TimeUtils.ge returns for the start date, e.g. an offset
     * of 5 with three y values gives points at 5, 6 and 7.
     */
    private LineDataSet getLineDataSet(int data) {
        TerminlBean.TerminalDataBean bean = mTerminalData.get(data);
        ArrayList<Entry> values = new ArrayList<>();
        List<String> x = bean.getX();
        List<Double> y = bean.getY();
        if (x.size() != 0) {
            int ge = 0;
            try {
                ge = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < y.size(); i++) {
                values.add(new Entry(i + ge, y.get(i).floatValue()));
            }
        }

        LineDataSet set1 = new LineDataSet(values, "");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(2.2f);
        set1.setColor(getResources().getColor(R.color.chart_color));
        set1.setCircleColors(new int[]{getResources().getColor(R.color.chart_dot)});
        set1.setCircleHoleColor(getResources().getColor(R.color.chart_dot));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);

        return set1;
    }


    /**
     * Dragging is on but scaling is off; an x granularity of 1 keeps labels on whole steps,
     * matching the integer x positions from getLineDataSet, and the left axis starts at 0 with the
     * right axis hidden.
     */
    private void initChart() {
        mChart = (LineChart) findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setEnabled(true);
//        设置markview,就是拖动展示view
        MyNumMarkerView mv = new MyNumMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mChart);//很重要，把图表和markview关联起来
        mChart.setMarker(mv);// 设置 markview
        mChart.setBackgroundColor(getResources().getColor(R.color.rl_bg));
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);
        mChart.animateX(750);
    }

}
