/*
 * Shows and edits one merchant's settlement rates inside MerInfoActivity, whose mShopNo keys both
 * the read and the update. init binds the fields and asks the injected presenter for the current
 * rates. The presenter answers through setRate, which fills the fields and decides what is
 * editable or visible by merchant type. Tapping submit packs the D0Cc, Wx, Alipay and other-fee
 * fields into a RateReq and sends it through upRate, and setUpRate shows the returned message. The
 * remaining callbacks of the shared view contract do nothing here.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InfoFragmentContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.req.RateReq;

import java.util.List;

public class MerInfo1Fragment extends BaseMvpFragment<InfoFragmentPresenter> implements InfoFragmentContact.IView {



    /**
     * Host activity, cast once in init. Its mShopNo is read both for the initial rate query and
     * for each submit, so this fragment only works inside MerInfoActivity; any other host makes
     * the cast throw ClassCastException.
     */
    private MerInfoActivity mActivity;

    private EditText mEd_fee;
    /**
     * mEd_fee1 and mEd_fee2 are display-only here: setRate writes them with a "%" suffix, but
     * onClick never reads them back.
     */
    private EditText mEd_fee1;
    private EditText mEd_fee2;
    private EditText mEd_fee3;
    private EditText mEd_fee4;
    private EditText mEd_fee5;
    private EditText mEd_fee6;

    private EditText mEd_fee_f;

    private EditText mEdOtherFee;

    private RadioButton mRadioButton;
    private RadioButton mRb1;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_mer1;
    }

    @Override
    protected void init() {
        super.init();

        // The cast must come before the rate request at the end of init, which reads mShopNo from
        // the host.
        mActivity = (MerInfoActivity) getActivity();

        mEd_fee = findViewById(R.id.ed_fee);
        mEdOtherFee = findViewById(R.id.other_fee);
        mEd_fee1 = findViewById(R.id.ed_fee1);
        mEd_fee2 = findViewById(R.id.ed_fee2);
        mEd_fee3 = findViewById(R.id.ed_fee3);
        mEd_fee_f = findViewById(R.id.ed_fee_f);
        mEd_fee4 = findViewById(R.id.ed_fee4);
        mEd_fee5 = findViewById(R.id.ed_fee5);
        mEd_fee6 = findViewById(R.id.ed_fee6);

        // Watchers go on the D0Cc, Wx and Alipay rate fields, three of the four values onClick
        // submits; the other-fee field gets none.
        mEd_fee.addTextChangedListener(new EditTextViewWatcher(mEd_fee));
        mEd_fee3.addTextChangedListener(new EditTextViewWatcher(mEd_fee3));
        mEd_fee_f.addTextChangedListener(new EditTextViewWatcher(mEd_fee_f));

        final View ll_D0 = findViewById(R.id.ll_D0);
        mRadioButton = findViewById(R.id.rb);
        mRb1 = findViewById(R.id.rb1);

        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    ll_D0.setVisibility(View.GONE);
                } else {
                    ll_D0.setVisibility(View.GONE);
                }
            }
        });

        // The request is asynchronous, so the fields stay as laid out until the presenter calls
        // back setRate; a submit tapped before then sends whatever the fields hold at that moment.
        basePresenter.rate(mActivity.mShopNo);

        setOnClick(R.id.tv_submit);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_submit) {
            // Values are trimmed strings taken straight from the fields, with no parsing or range
            // check in this class. The shop number ties the update to the same merchant the rates
            // were loaded for.
            RateReq rateReq = new RateReq();
            rateReq.setD0CcSettleRate(mEd_fee.getText().toString().trim());
            rateReq.setD0WxSettleRate(mEd_fee3.getText().toString().trim());
            rateReq.setD0AlipaySettleRate(mEd_fee_f.getText().toString().trim());
            rateReq.setOtherFee(mEdOtherFee.getText().toString().trim());
            rateReq.setShopNo(mActivity.mShopNo);
            basePresenter.upRate(rateReq);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void setErrMessage(ErrResultBean message) {

    }

    @Override
    public void getSubmitCard(NoDataBean message) {

    }

    @Override
    public void setRate(RateBean rateBean) {

        // The D0Cc rate is concatenated with "", and the next two get a "%" suffix. If the getters
        // return 0.6, the editable field shows "0.6" while the display fields show "0.6%". The Wx
        // and Alipay rates are set as returned.
        mEd_fee.setText(rateBean.getD0CcSettleRate()+"");
        mEd_fee1.setText(rateBean.getD0DcSettleRate()+"%");
        mEd_fee2.setText(rateBean.getD0QuickPassSettleRate()+"%");
        mEd_fee3.setText(rateBean.getD0WxSettleRate());
        mEd_fee_f.setText(rateBean.getD0AlipaySettleRate());

        // For merchant type "POS" the Wx and Alipay rates are locked, and the other-fee row
        // appears only when the server sent a non-blank value. Any other type keeps those fields
        // editable but hides the view_cc_rate block.
        if("POS".equals(rateBean.getMerType())) {
            mEd_fee3.setEnabled(false);
            mEd_fee_f.setEnabled(false);

            if(rateBean.getOtherFee() != null && !"".equals(rateBean.getOtherFee().trim())) {
                mEdOtherFee.setText(rateBean.getOtherFee());
                findViewById(R.id.rl_other_fee).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.view_cc_rate).setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpRate(EmptyBean emptyBean) {
        // Called once upRate completes; only the server message is shown, and the fields are not
        // reloaded.
        showTipMsg(emptyBean.getMsg());
    }

    @Override
    public void setSS(List<SSBean> ss) {

    }

    @Override
    public void setAddTerm(EmptyBean emptyBean) {

    }

    @Override
    public void setRsa(RsaBean rsaBean) {

    }

    @Override
    public void setBankCard(BankRecogBean rsaBean) {

    }

    @Override
    public void setSettle(JieSuanBean jieSuanBean) {

    }

    @Override
    public void setUpSettle(EmptyBean emptyBean) {

    }

}
