/*
 * Collects the settlement bank card details for a merchant application held in the MerApplyReq
 * passed as "req", then submits that request as step 2. The bank name, bank region and branch are
 * chosen in CBankActivity, AreaBankActivity and BBankActivity, and their results come back through
 * onActivityResult keyed by request code. A card photo from the image picker is sent for
 * recognition, and setbankCard fills the form and records the photo in pics. Before submitting,
 * the card number and ID number are RSA-encrypted with the key that getRsa delivers to setRsa.
 * setApply(SidBean) then opens the next screen according to the shop type.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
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
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;
import com.dorrinix.hkrt.sharebenifit.widget.SelectDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商户认证
 */
public class MerCertification1Activity extends BaseMvpActivity<Cer2Presenter> implements Cer2Contact.IView {
    /**
     * Request codes 11 to 14: card photo, bank name, bank region and branch. onActivityResult
     * compares against the same numbers written as literals.
     */
    private static final int REQUEST_CODE_SELECT = 11;
    private static final int REQUEST_CODE_BANKNAME = 12;
    private static final int REQUEST_CODE_BANKCITY = 13;
    private static final int REQUEST_CODE_BBANK = 14;
    private MerApplyReq mReq;
    private ImageView mIv_c;
    private EditText mEd_bank_no;
    private EditText mEd_bank_mobile;
    private TextView mTv_bBank;
    private TextView mTv_cBank;
    private TextView mTv_bank_area;
    /**
     * Branch code from BBankActivity or from the request in edit mode; it is copied into the
     * request on submit.
     */
    private String mBankSubbranchCode;
    private String mBankSubbranchName;
    /**
     * Province, city and area, in that order. mS[1] is the city sent to the branch lookup, and a
     * null mS[0] means no region has been chosen yet.
     */
    private String[] mS = new String[3];
    private TextView mTv_real_name;
    private TextView mTv_idCard;
    /**
     * Set by setRsa; submission encrypts with whatever value is held at that moment.
     */
    private String mPublicKey;
    private boolean mIsEdit;
    /**
     * Read from the request at submit time and used by setApply(SidBean) to choose the next
     * screen, so submission must come first.
     */
    private String mShopType;
    /**
     * Index in pics of the bank card photo (image type 2), or -1 when there is none; it lets a new
     * recognition replace the old photo.
     */
    private int pic2 = -1;
    /**
     * Photos sent with the request; submission requires this list to be non-empty.
     */
    private List<MerApplyReq.PicListBean> pics = new ArrayList<>();
    ArrayList<ImageItem> images = null;
    private MerApplyReq.PicListBean mPicListBean2;

    @Override
    protected void initView() {
        super.initView();
        // The application request travels between steps as a serializable extra; this screen
        // updates it and forwards it.
        mReq = (MerApplyReq) getIntent().getSerializableExtra("req");
        String idCard = getIntent().getStringExtra("idCard");
        initToolbar(true, true, true);
        setMyTitle("商户认证");
        setMoreTitle("下一步");
        // These settings are applied to the shared ImagePicker instance before either picker path
        // below launches ImageGridActivity.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        mIv_c = findViewById(R.id.iv_c);
        mEd_bank_no = findViewById(R.id.ed_bank_no);
        mTv_cBank = findViewById(R.id.tv_cBank);
        mTv_bank_area = findViewById(R.id.tv_bank_area);
        mTv_bBank = findViewById(R.id.tv_bBank);
        mEd_bank_mobile = findViewById(R.id.ed_bank_mobile);
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        // In edit mode the form is prefilled from the request. The string checks call equals on
        // the request's values, so those values are expected to be non-null here.
        if (mIsEdit) {
            pics = mReq.getPicList();
            for (int i = 0; i < pics.size(); i++) {
                // If several photos have type 2, the last one wins; for types [1, 2, 3, 2], pic2
                // ends as 3.
                if (pics.get(i).getImgType() == 2) {
                    pic2 = i;
                    Log.d("pic2", "i: " + pic2);
                    GlideUtil.loadImg(this, mIv_c, pics.get(i).getImgUrl());
                }
            }

            if (!mReq.getBankCardNo().equals("")) {
                mEd_bank_no.setText(mReq.getBankCardNo());
            }
            if (!mReq.getBankName().equals("")) {
                mTv_cBank.setText(mReq.getBankName());
            }
            // Filling mS from the request lets the region checks pass without choosing the region
            // again.
            mS[0] = mReq.getBankProvince();
            mS[1] = mReq.getBankCity();
            mS[2] = mReq.getBankArea();
            if (!mReq.getBankProvince().equals("")) {
                mTv_bank_area.setText(mReq.getBankProvince() + mReq.getBankCity() + mReq.getBankArea());
            }
            mBankSubbranchCode = mReq.getBankBranchCode();
            if (!mBankSubbranchCode.equals("")) {
                mTv_bBank.setText(mReq.getBankBranchName());
            }
            mEd_bank_mobile.setText(mReq.getBankUserMobile());
        }
        mTv_real_name = (TextView) findViewById(R.id.tv_real_name);
        // The account name and ID number come from the extras "AccountName" and "idCard". On
        // submit they become the bank user name and the encrypted settlement ID number.
        mTv_real_name.setText(getIntent().getStringExtra("AccountName"));
        mTv_idCard = (TextView) findViewById(R.id.tv_idCard);
        mTv_idCard.setText(getIntent().getStringExtra("idCard"));
        // Fetches the RSA public key needed for submission; it arrives in setRsa.
        basePresenter.getRsa();
        // Registers the ids that onClick handles: the toolbar's right-hand "next" button, bank
        // name, photo, region and branch.
        setOnClick(new int[]{R.id.tv_right_base_activity, R.id.tv_cBank, R.id.iv_c, R.id.tv_bank_area, R.id.tv_bBank});
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_c:
                pic();
                break;
            case R.id.tv_bBank:
                // The branch list depends on the chosen city, so the region has to be picked
                // first.
                if (mS == null || mS[0] == null) {
                    showTipMsg("请先选择开户行省市");
                    return;
                }
                Intent intent3 = new Intent(this, BBankActivity.class);
                intent3.putExtra("city", mS[1]);
                // Also passes the bank name currently shown, which may come from CBankActivity,
                // card recognition or the request.
                intent3.putExtra("bankName", mTv_cBank.getText().toString());
                startActivityForResult(intent3, REQUEST_CODE_BBANK);
                break;
            case R.id.tv_bank_area:
                Intent intent2 = new Intent(this, AreaBankActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_BANKCITY);
                break;
            case R.id.tv_cBank:
                Intent intent1 = new Intent(this, CBankActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_BANKNAME);
                break;
            case R.id.tv_right_base_activity:
                // Checks run in order: a region is chosen, the mobile number is exactly 11
                // characters after trimming the ends, and at least one photo is present. Only the
                // length of the mobile number is checked.
                if (mS == null || mS[0] == null) {
                    showTipMsg("请先选择开户行省市");
                    return;
                }
                String bank_mobile = mEd_bank_mobile.getText().toString().trim();
                if (bank_mobile.length() != 11) {
                    showTipMsg("银行预留手机号格式不正确");
                    return;
                }
                if (pics.size() == 0) {
                    showTipMsg("请先上传银行卡照片");
                    return;
                }
                mShopType = mReq.getShopType();
                mReq.setBankBranchCode(mBankSubbranchCode);
                mReq.setBankBranchName(mTv_bBank.getText().toString().trim());
                String bank_no = mEd_bank_no.getText().toString().trim();
                // Spaces are removed before encryption, so "1234 5678" is encrypted as "12345678".
                String readb2 = bank_no.replaceAll(" ", "");
                try {
                    // The card number is RSA-encrypted with the loaded public key and
                    // Base64-encoded with NO_WRAP, giving a single line with no line breaks.
                    bank_no = Base64.encodeToString(RSAUtils.encryptDataPublic(readb2.getBytes(), RSAUtils.loadPublicKey(mPublicKey)), Base64.NO_WRAP);
                } catch (Exception e) {
                    // On failure the branch fields already written to mReq stay there. The key is
                    // requested again, so the next tap can retry and overwrite them.
                    showTipMsg("数据加密失败，请稍后重试");
                    basePresenter.getRsa();
                    return;
                }
                mReq.setBankCardNo(bank_no);
                mReq.setBankProvince(mS[0]);
                mReq.setBankCity(mS[1]);
                mReq.setBankArea(mS[2]);
                mReq.setBankName(mTv_cBank.getText().toString().trim());
                mReq.setBankUserMobile(bank_mobile);
                mReq.setBankUserName(mTv_real_name.getText().toString().trim());
                String id = mTv_idCard.getText().toString().trim();
                String replaceAll = id.replaceAll(" ", "");
                try {
                    // The ID number gets the same space removal, RSA encryption and one-line
                    // Base64 encoding as the card number.
                    id = Base64.encodeToString(RSAUtils.encryptDataPublic(replaceAll.getBytes(), RSAUtils.loadPublicKey(mPublicKey)), Base64.NO_WRAP);
                } catch (Exception e) {
                    showTipMsg("数据加密失败，请稍后重试");
                    basePresenter.getRsa();
                    return;
                }
                mReq.setSettleIdCardNo(id);
                mReq.setPicList(pics);
                // The request is marked as step 2 before it is sent; the reply is handled in
                // setApply(SidBean).
                mReq.setStep(2);
                basePresenter.apply(mReq);
                break;
            default:
                break;
        }
    }

    private void pic() {
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0: // 拍照
                        Intent intent = new Intent(MerCertification1Activity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1: // 相册
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(1);
                        Intent intent1 = new Intent(MerCertification1Activity.this, ImageGridActivity.class);
                        intent1.putExtra("IMAGES", images);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, list);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle1,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode + "resultCode: " + resultCode);
        // Request 11: the first picked image is decoded from its uri, converted to Base64 and sent
        // for bank card recognition. An IOException is dropped and the form stays unchanged.
        if (data != null && requestCode == 11) {
            ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images2 != null) {
                try {
                    Bitmap bitmap = CameraUtil.getBitmapFormUri(this, images2.get(0).uri);
                    String yingye = FileUtil.bitmapToBase64(bitmap);
                    basePresenter.bankCard(yingye, false);
                } catch (IOException e) {
                }
            }
        } else if (data != null && requestCode == 12) {
            String bank = data.getStringExtra("bank");
            mTv_cBank.setText(bank);
        } else if (data != null && requestCode == 13) {
            String city = data.getStringExtra("city");
            // The region string is split on single spaces; "P C A" gives mS = ["P", "C", "A"].
            mS = city.split(" ");
            mTv_bank_area.setText(city);
        } else if (data != null && requestCode == 14) {
            // The chosen branch carries both the code that is submitted and the name that is
            // displayed.
            CityBanksBean bBank = (CityBanksBean) data.getSerializableExtra("bBank");
            mBankSubbranchCode = bBank.getBankSubbranchCode();
            mBankSubbranchName = bBank.getBankSubbranchName();
            mTv_bBank.setText(mBankSubbranchName);
        }
    }

    /**
     * Callbacks of Cer2Contact.IView that this step does not use are left empty.
     */
    @Override
    public void setApply(EmptyBean sid) {

    }

    @Override
    public void setMerApply(MerApplyReq req) {

    }

    @Override
    public void setData(UrlBean urlBean) {

    }

    @Override
    public void setIdCard(IdCardBean res) {

    }

    @Override
    public void setLicese(LiceseBean res) {

    }

    @Override
    public void setApply(SidBean sid) {
        Intent intent1 = null;
        // "MICRO" shops go to Personal2Activity and all others to MerCertification2Activity. Both
        // receive the updated request and the edit flag.
        if (mShopType.equals("MICRO")) {
            intent1 = new Intent(this, Personal2Activity.class);
        } else {
            intent1 = new Intent(this, MerCertification2Activity.class);
        }
        intent1.putExtra("req", mReq);
        intent1.putExtra("isEdit", mIsEdit);
        startActivity(intent1);
    }

    @Override
    public void setbankCard(BankRecogBean res) {
        // Recognition fills the photo, card number and bank name, overwriting any manual entry in
        // those fields.
        GlideUtil.loadImg(this, mIv_c, res.getUrl());
        mEd_bank_no.setText(res.getCardNo());
        mTv_cBank.setText(res.getBankName());
        if (pic2 != -1) {
            // The old card photo is removed by index before the new one is appended. For example,
            // pics [type 1, type 2] with pic2 = 1 becomes [type 1], then [type 1, new type 2], and
            // pic2 is again 1.
            pics.remove(pic2);
        }
        MerApplyReq.PicListBean bean = new MerApplyReq.PicListBean(2, res.getUrl());
        pics.add(bean);
        // 记录银行卡照片位置，再次识别时替换
        pic2 = pics.size() - 1;
    }

    @Override
    public void setReal(ShirenBean res) {

    }

    @Override
    public void setRsa(RsaBean rsabean) throws Exception {
        // Stored for the next submission; after an encryption failure, a new call replaces it.
        mPublicKey = rsabean.getPublicKey();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_certification1;
    }
}
