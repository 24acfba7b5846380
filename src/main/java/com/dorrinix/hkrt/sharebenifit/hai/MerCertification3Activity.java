/*
 * Runs the serial-number step of the merchant application. It reads the MerApplyReq and the edit
 * flag, fills the SN field in edit mode, and lets the user type the number or scan it with ZXing.
 * Submitting needs a non-blank SN, stores it in the request, marks step 4 and calls the
 * presenter's apply. A SidBean answer is sent back to the presenter and announced with a "Re"
 * SizeMessage. An EmptyBean answer shows its message and moves on to a screen chosen by the edit
 * flag.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Cer2Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Cer2Presenter;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

import org.greenrobot.eventbus.EventBus;

public class MerCertification3Activity extends BaseMvpActivity<Cer2Presenter> implements Cer2Contact.IView {

    private MerApplyReq mReq;
    private EditText mEd_sn;
    private boolean mIsEdit;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_certification3;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        mReq = (MerApplyReq) intent.getSerializableExtra("req");
        // This flag decides both whether the SN field is prefilled and where setApply(EmptyBean)
        // navigates.
        mIsEdit = intent.getBooleanExtra("isEdit",false);


        initToolbar(true,true,true);
        setMyTitle("商户认证");
        setMoreTitle("提交");
        mEd_sn = (EditText) findViewById(R.id.ed_sn);

        if(mIsEdit){
            mEd_sn.setText(mReq.getSerialNo());
        }

        setOnClick(new int[]{R.id.tv_right_base_activity, R.id.iv_sc});
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_sc:
                // Starts the ZXing scan. Its result comes back through onActivityResult and is
                // written into mEd_sn.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.initiateScan();
                break;
            case R.id.tv_right_base_activity:

                // The text is trimmed before the check, so an SN made only of spaces is rejected
                // with a tip and nothing is sent.
                String sn = mEd_sn.getText().toString().trim();
                if(sn.length() == 0){
                    showTipMsg("请输入SN码");
                    return;
                }
                mReq.setSerialNo(sn);
                mReq.setStep(4);
                basePresenter.apply(mReq);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * These callbacks have no use on this screen and are left empty.
     */
    @Override
    public void setData(UrlBean bean) {

    }

    @Override
    public void setIdCard(IdCardBean bean) {

    }

    @Override
    public void setbankCard(BankRecogBean bean) {

    }

    @Override
    public void setReal(ShirenBean bean) {
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {

    }


    @Override
    public void setMerApply(MerApplyReq merApplyReq) {

    }

    @Override
    public void setApply(EmptyBean bean) {
        showTipMsg(bean.getMsg());
        if(mIsEdit){
            // In edit mode, EventBus subscribers are told "order" and the order list opens. A new
            // application goes to MerOrPerActivity instead.
            EventBus.getDefault().post((new SizeMessage("order")));
            startActivity(new Intent(this,MyOrderActivity.class));
        }else{
            startActivity(new Intent(this,MerOrPerActivity.class));
        }
    }

    @Override
    public void setApply(SidBean bean) {
        // The SidBean is not shown. It only triggers another apply call with the bean itself.
        basePresenter.apply(bean);
        EventBus.getDefault().post(new SizeMessage("Re"));
    }

    @Override
    public void setLicese(LiceseBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果（在界面上显示）
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that did not come from the scan, and those
        // go to super. For a scan, null contents means the user cancelled, so a toast is shown and
        // the field is left as it was.
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "扫描被取消了", Toast.LENGTH_LONG).show();
            } else {
                mEd_sn.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
