/*
 * Shows transaction totals and a line chart for a date range and a channel. initView sets the
 * default range, configures the chart and asks the presenter for dictionaries. setDict fills the
 * channel list offered by the toolbar dialog, and initData queries transactions with mStartTime,
 * mEndTime and channel. setTrans writes the amounts and draws the chart. Picking dates or a
 * channel updates the shared fields and queries again; the amount rows open DirProfitActivity with
 * the same range and channel.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ProfitContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ProfitPresenter;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.DoubleDateSelectDialog;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.TimeUtil;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.DayAxisValueFormatter;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogBuilder;
import com.dorrinix.hkrt.sharebenifit.widget.MyDialogView;
import com.dorrinix.hkrt.sharebenifit.widget.MyMarkerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ProfitActivity extends BaseMvpActivity<ProfitPresenter> implements ProfitContact.IView {

    private TextView mTv_total;
    private TextView mTv;
    private TextView mTv_sub_count;
    private MyDialogView mMyDialogBuilder;
    /**
     * Channel code chosen in the picker; it is sent with each query and passed to the detail
     * screen.
     */
    private String channel = "";
    private String channelDes = "";
    private TextView mTv_right;
    /**
     * Channel options copied from the "dict_channel" dictionary, shared by the picker dialog and
     * the retry check.
     */
    private ArrayList<Dict.ListBean> list1 = new ArrayList<>();
    private TextView mTv1;
    private TextView mTv2;
    private String allowedSmallestTime;
    private String allowedBiggestTime;
    private String defaultChooseDate;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * Query range shared by the labels, the query and the chart's x offset; kept in dash form for
     * requests and shown with slashes.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Lines from the last query; getLineDataSet reads one of them by index.
     */
    private List<TransBean.TransQueryLinesBean> mTransQueryLines;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_profit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true,true,true);
        setMyTitle("交易查询");
        mTv_right = findViewById(R.id.tv_right_base_activity);
        // The filter icon is placed to the left of the toolbar's right-hand text, 4 px away.
        Drawable drawable_bottom = getResources().getDrawable(
                R.drawable.ic_choice);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(drawable_bottom, null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        View inflate = findViewById(R.id.scroll);
        //设置默认的查询时间
        mStartTime = TimeUtils.getStartTime();
        mEndTime = TimeUtil.getCurData();
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv1.setText(mStartTime.replace("-","/"));
        mTv2.setText(mEndTime.replace("-","/"));
        mTv_total = findViewById(R.id.tv_total);
        mTv = findViewById(R.id.tv);
        mTv_sub_count = findViewById(R.id.tv_sub_count);
        initChart();
        // Only the dictionary is requested here; the transaction query itself lives in initData.
        loadData();
        setOnClick(new int[]{R.id.bt,R.id.rl1,R.id.rl2,R.id.rl3,R.id.rl4,R.id.iv_back,R.id.tv_right_base_activity});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt:
                showCustomTimePicker();
                break;
            case R.id.btn_retry:
                // A retry reloads the channel list only while it is still empty, then repeats the
                // transaction query.
                if (list1.size() == 0){
                    loadData();
                }
                initData();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Rows 1 and 3 open the detail list as "direct", rows 2 and 4 as "aff", each with the
            // current range and channel; the label sent is the toolbar text, not the channelDes
            // field.
            case R.id.rl1:
            case R.id.rl3:
                Intent direct = new Intent(ProfitActivity.this, DirProfitActivity.class);
                direct.putExtra("type","direct");
                direct.putExtra("start",mStartTime);
                direct.putExtra("end",mEndTime);
                direct.putExtra("channel",channel);
                direct.putExtra("channelDes",mTv_right.getText().toString().trim());
                startActivity(direct);
                break;
            case R.id.rl2:
            case R.id.rl4:
                Intent aff = new Intent(ProfitActivity.this, DirProfitActivity.class);
                aff.putExtra("type","aff");
                aff.putExtra("start",mStartTime);
                aff.putExtra("end",mEndTime);
                aff.putExtra("channel",channel);
                aff.putExtra("channelDes",mTv_right.getText().toString().trim());
                startActivity(aff);
                break;
            case R.id.tv_right_base_activity:
                // A new dialog is built on each tap from list1 as it stands then. Choosing an item
                // stores its code and label, closes the dialog and runs the query again.
                mMyDialogBuilder = new MyDialogBuilder(ProfitActivity.this)
                        .setLayoutRes(R.layout.popup_select_product, new CustomListener() {
                            @Override
                            public void customLayout(View contentView, String popupwidth) {

                            }
                        }, new ComListener() {
                            @Override
                            public void clickCom(String s, String des) {
                                Log.d("mMyOptions", "clickCom: "+s);
                                channel = s;
                                channelDes = des;
                                mMyDialogBuilder.dismiss();
                                initData();
                            }
                        })
                        .setData(list1)
                        .builder();
                if (!mMyDialogBuilder.isShowing()){
                    mMyDialogBuilder.show();
                }
                break;
        }
    }

    private void loadData() {
        basePresenter.dict();
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.tranQuery(mStartTime,mEndTime,channel);
    }

    @Override
    public void setTrans(TransBean transBean) {
        transBean.getRatiosAmount();
        // Each amount is shown as received, prefixed with the yuan sign.
        mTv_total.setText("￥"+transBean.getTotalBenefitAmount());
        mTv.setText("￥"+transBean.getDirectTransAmount());
        mTv_sub_count.setText("￥"+transBean.getAffTransAmount());
        mTransQueryLines = transBean.getTransQueryLines();
        // Only the first line is drawn; an empty list from the server clears the chart.
        if (mTransQueryLines.isEmpty()) {
            mChart.clear();
            return;
        }
        LineDataSet lineDataSet = getLineDataSet(0);
        mChart.setData(new LineData(lineDataSet));
        mChart.invalidate();
    }

    @Override
    public void setDict(List<Dict> dictBeans) {
        // The list is rebuilt from scratch each time: only entries of the dictionary named
        // "dict_channel" are kept, and the first is marked selected when any exist.
        list1.clear();
        for (Dict dict:dictBeans){
            if (dict.getName().equals("dict_channel")){
                list1.addAll(dict.getList());
            }
        }
        if (!list1.isEmpty()) {
            list1.get(0).setSelect(true);
        }
    }

    private LineChart mChart;

    /**
     * Builds one chart series from the line at index. Y value i is placed at x = i + a, where a
     * comes from TimeUtils.ge(mStartTime) and stays 0 if parsing throws. Example: a = 10 and y =
     * [3.5, 4] give points (10, 3.5) and (11, 4). No points are made when the line's x list is
     * empty.
     */
    private LineDataSet getLineDataSet(int index) {

        TransBean.TransQueryLinesBean linesBean = mTransQueryLines.get(index);
        ArrayList<Entry> yVals1 = new ArrayList<>();
        List<String> x = linesBean.getX();
        List<Double> y = linesBean.getY();
        if (x.size()!=0){
            int a = 0;
            try {
                a = TimeUtils.ge(mStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < y.size(); i++) {
                float val = (float) (0 + y.get(i));
                yVals1.add(new Entry(i+a, val));
            }
        }


        LineDataSet set1;

        // The series is styled with chart colours from resources, small dots and no value labels.
        set1 = new LineDataSet(yVals1, "");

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
     * Dragging is on but scaling is off. X labels sit at the bottom, one step per whole x unit,
     * formatted by DayAxisValueFormatter. The left axis starts at 0 with about five labels, the
     * right axis is hidden, and a marker view shows the touched point.
     */
    private void initChart() {
        mChart = findViewById(R.id.chart1);
        mChart.setLogEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);

        // enable touch gestures
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("暂无数据");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new DayAxisValueFormatter(mChart));
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Animates drawing along x over 750 ms.
        mChart.animateX(750);

    }
    /**
     * The allowed range runs from a fixed earliest date to today. The dialog is created only once,
     * so the bounds and default passed at creation stay for later openings even though the fields
     * are reassigned on each call. A finished choice replaces the range, relabels it and queries
     * again.
     */
    public void showCustomTimePicker() {
        allowedSmallestTime = "2019-01-01";
        allowedBiggestTime = TimeUtil.getCurData();
        defaultChooseDate = TimeUtil.getCurData();
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String beginDate, String endDate) {
                    mStartTime = beginDate;
                    mEndTime = endDate;
                    mTv1.setText(mStartTime.replace("-","/"));
                    mTv2.setText(mEndTime.replace("-","/"));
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
}
