/*
 * Shows one withdrawal: its amount, bank and fee, a three-dot progress row, and in some cases an
 * order block whose customer-service number can be dialled from a dialog. The integer "type" extra
 * picks where the data comes from. Types 0 and 1 read a TixianDetailBean from the "data" extra,
 * and initView renders it. Type 2 sends the "id" extra to the presenter from initData, and the
 * result is rendered in setTixianDetail. initView must bind every view first, because
 * setTixianDetail writes into those same fields. mMyCs is shared by both fill paths and the dial
 * dialog.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TixianRecordContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianRecordPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;

public class TixianDetailActivity extends BaseMvpActivity<TixianRecordPresenter> implements TixianRecordContact.IView {
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private TextView mTv_tip;
    private TextView mTv_tip1;
    private TextView mTv_tip3;
    private View mLl;
    private ImageView mIv;
    private ImageView mIv1;
    private ImageView mIv2;
    private AlertDialog.Builder mBuilder;
    /**
     * Set only from the "data" extra; it is read whenever type is not 2.
     */
    private TixianDetailBean mData;
    /**
     * Customer-service number shown in the order block and used by the dial dialog. It stays null
     * unless the type-1 path or a fetched status of 2 or -1 assigns it.
     */
    private String mMyCs;
    /**
     * Defaults to 0 when the extra is missing; only 1 and 2 get special handling below.
     */
    private int mType;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);

        tvTitle.setText("提现信息");
        mData = (TixianDetailBean) getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type",0);
        mLl = findViewById(R.id.ll);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv4 = (TextView) findViewById(R.id.tv4);
        mTv5 = (TextView) findViewById(R.id.tv5);
        mTv6 = (TextView) findViewById(R.id.tv6);
        // Only type 1 opens the order block here and hides the finish button. The remark is shown
        // as passed, without the failure-reason prefix that setTixianDetail adds. For types 0 and
        // 2 the block keeps its layout visibility at this point.
        if (mType != 0) {
            if (mType == 1){
                mLl.setVisibility(View.VISIBLE);
                mMyCs = mData.getMyCs();
                mTv3.setText(mData.getCreateTime());
                mTv4.setText(mData.getOrderNo());
                mTv5.setText(mMyCs);
                mTv6.setText(mData.getRemark());
                findViewById(R.id.tv_finish).setVisibility(View.GONE);
            }
        }

        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv_tip = (TextView) findViewById(R.id.tv_tip);
        mTv_tip1 = (TextView) findViewById(R.id.tv_tip1);
        mTv_tip3 = (TextView) findViewById(R.id.tv_tip3);
        mIv = (ImageView) findViewById(R.id.iv);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mIv2 = (ImageView) findViewById(R.id.iv2);

        // type 2 loads the detail from the server in initData
        if (mType != 2) {
            // Statuses 0 and 1 draw the same state: first dot done, second waiting, third not
            // reached, grey label. Status 2 completes all dots with a success mark, and -1 ends
            // with a failure mark. Any other value leaves the dots and label as the layout defines
            // them.
            int status = mData.getStatus();
            if (status == 0) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));
                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));
            } else if (status == 1) {
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));
                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));
            } else if (status == 2) {
                //完成
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_ok));
                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
                mTv_tip3.setText("提现成功");
            } else if (status == -1) {
                //失败
                mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
                mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_no));
                mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
                mTv_tip3.setText("提现失败");
            }
            // The tip lines are built by concatenation, so a jobDay of 3 produces the label with
            // "3" between its prefix and suffix.
            mTv_tip.setText(mData.getStartTime() + "申请");
            mTv_tip1.setText("预计" + mData.getJobDay() + "工作日前到账");

            mTv.setText("￥" + mData.getAmount());
            // The card is shown as the bank name plus the tail label and whatever getBankCardNo
            // returns.
            mTv1.setText(mData.getBankName() + " 尾号" + mData.getBankCardNo());
            mTv2.setText("￥" + mData.getFee());
        }
        // Clicks on these three ids are routed to onClick below.
        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_finish,R.id.rl_kefu});


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setRecord(TixianRecordBean data) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_kefu:{
                // A new builder is made on every tap, so the message always holds the current
                // mMyCs. If mMyCs was never set, the message is null.
                mBuilder = new AlertDialog.Builder(this);
                mBuilder.setMessage(mMyCs).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The call button passes the same mMyCs to AppUtils.call, then closes the
                        // dialog.
                        AppUtils.call(mMyCs, TixianDetailActivity.this);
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
            break;
            case R.id.toolbar_back:
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Only type 2 fetches. If the "id" extra is absent the request is sent with 0. The
        // presenter answers through setTixianDetail or setOnError.
        if (mType == 2){
            basePresenter.tiXianDetail(getIntent().getIntExtra("id",0));
        }
    }

    @Override
    public void setOnError() {
    }

    @Override
    public void setTixianDetail(TixianDetailBean data) {
        // Same status-to-dot mapping as in initView, but the order block is only filled here for
        // statuses 2 and -1. A pending status (0 or 1) leaves it as initView left it.
        int status = data.getStatus();
        if (status == 0) {
            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));
            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));
        } else if (status == 1) {
            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_wait));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_nor));
            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_9));
        } else if (status == 2) {
            //完成
            mLl.setVisibility(View.VISIBLE);

            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_ok));
            mTv3.setText(data.getCreateTime());
            mTv4.setText(data.getOrderNo());
            mMyCs = data.getMyCs();
            mTv5.setText(mMyCs);
            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
            mTv_tip3.setText("提现成功");
        } else if (status == -1) {
            //失败

            mIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot));
            mIv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_no));
            mTv_tip3.setTextColor(getResources().getColor(R.color.tv_3));
            mTv_tip3.setText("提现失败");

            mLl.setVisibility(View.VISIBLE);
            mMyCs = data.getMyCs();
            mTv3.setText(data.getCreateTime());
            mTv4.setText(data.getOrderNo());
            mTv5.setText(mMyCs);
            // On failure the remark is prefixed with a failure-reason label and the finish button
            // is hidden, so back is the only way out.
            mTv6.setText("失败原因："+data.getRemark());
            findViewById(R.id.tv_finish).setVisibility(View.GONE);
        }

        // These lines run for every status, including values outside the four handled above.
        mTv_tip.setText(data.getStartTime() + "申请");
        mTv_tip1.setText("预计" + data.getJobDay() + "工作日前到账");

        mTv.setText("￥" + data.getAmount());
        mTv1.setText(data.getBankName() + " 尾号" + data.getBankCardNo());
        mTv2.setText("￥" + data.getFee());
    }
}
