/*
 * Collects a merchant's first-step application on one screen: owner identity, ID-card validity
 * dates, business licence data, area, MCC code and shop address, which it submits through the
 * injected presenter. Startup configures the image picker, wires the click handlers, loads a saved
 * application when the applyId extra is nonzero, and requests an RSA public key. Photos taken for
 * the licence or either ID-card side are sent as Base64 for recognition, and the recognised values
 * come back through the view callbacks that fill the form. On submit the ID number, and the bank
 * card number when present, are RSA-encrypted with the fetched key. A successful apply response
 * then opens MerCertification1Activity with the request object.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Cer2Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Cer2Presenter;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MerCertificationActivity extends BaseMvpActivity<Cer2Presenter> implements Cer2Contact.IView {
    private static final String TAG = "MActivity";
    /**
     * Request code for the MCC picker; its result carries the code under "value" and a display
     * label under "data".
     */
    private static final int REQUESTCODE = 1;
    /**
     * Request code for CityActivity; its result holds a MyAreaBean.ListBean under "data".
     */
    private static final int REQUESTCODE_AREA = 30;
    private EditText mTv_real_name;
    private EditText mTv_idCard;
    /**
     * Stays empty unless setMerApply loads a bank card number from a saved application; on submit
     * it is encrypted only when non-empty.
     */
    private String mBankCardNo = "";
    private TimePickerView mTimePickerView;
    private TextView mTv_start;
    private TextView mTv_end;
    private EditText mTv_phone;
    private EditText mEd, mEd_shop_name;
    private TextView mTv_mcc;

    private TextView mTv_regBeginTime;
    private TextView mTv_regEndTime;
    private TextView mTv_address;
    private RadioButton mRb, mRb1;
    private EditText mTv_mer_address;
    /**
     * One request code serves all three photo buttons, so the type field tells onActivityResult
     * which recognition call to make.
     */
    private static final int REQUEST_CODE_SELECT = 10;
    private String mAddress;
    /**
     * Area code from the area picker or from a loaded application, sent together with the
     * displayed area name.
     */
    private String AreaId;
    /**
     * Null until an MCC is picked or loaded, and submit is refused while it is null.
     */
    private String mMccCode;
    /**
     * Id of an application to edit, from the "applyId" extra; 0 means a new application.
     */
    private int mApplyId;
    /**
     * Created on the first submit and reused afterwards; in edit mode it is the loaded request, so
     * fields this screen never sets are carried through.
     */
    private MerApplyReq mMerApplyReq;
    /**
     * Key text from getRsa, parsed by RSAUtils each time something is encrypted.
     */
    private String mPublicKey;
    /**
     * Set only by setMerApply and forwarded to the next screen.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_certification;
    }

    @Override
    protected void initView() {
        super.initView();
        mApplyId = getIntent().getIntExtra("applyId", 0);
        // The picker is obtained through getInstance, so these settings are made on that instance
        // rather than on a per-screen object.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        initToolbar(true, true, true);
        setMyTitle("商户认证");
        setMoreTitle("下一步");
        mTv_real_name = (EditText) findViewById(R.id.tv_real_name);
        mTv_idCard = (EditText) findViewById(R.id.tv_idCard);
        mTv_start = (TextView) findViewById(R.id.tv_start);
        mTv_end = (TextView) findViewById(R.id.tv_end);
        mTv_phone = (EditText) findViewById(R.id.tv_phone);
        mEd = (EditText) findViewById(R.id.ed);
        mTv_mcc = (TextView) findViewById(R.id.tv_mcc);
        mTv_regBeginTime = (TextView) findViewById(R.id.tv_regBeginDate);
        mTv_regEndTime = (TextView) findViewById(R.id.tv_regEndDate);
        // The licence end date starts out as the long-term label 长期 until a fixed end date is
        // requested through mRb1.
        mTv_regEndTime.setText("长期");
        mTv_address = (TextView) findViewById(R.id.tv_address);
        mRb = (RadioButton) findViewById(R.id.rb);
        mRb1 = (RadioButton) findViewById(R.id.rb1);
        mEd_shop_name = (EditText) findViewById(R.id.ed_shop_name);
        mTv_mer_address = (EditText) findViewById(R.id.tv_mer_address);
        setOnClick(new int[]{R.id.tv_right_base_activity,
                R.id.tv_mcc, R.id.tv_address,
                R.id.iv_sc, R.id.tv_regBeginDate, R.id.tv_regEndDate,
                R.id.iv_sc_id, R.id.iv_sc_id1, R.id.tv_start, R.id.tv_end});

        // Edit mode: the saved application arrives in setMerApply, which fills every field.
        if (mApplyId != 0) basePresenter.getMerApply(mApplyId);

        // Checking mRb1 clears the end date and shows a hint so the user must pick one; unchecking
        // puts the long-term label back.
        mRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTv_regEndTime.setHint("请选择结束日期 >");
                    mTv_regEndTime.setText("");
                } else {
                    mTv_regEndTime.setText("长期");
                }
            }
        });
        // The key is requested at startup because submit needs it to encrypt the ID number; a
        // failed encryption requests it again.
        basePresenter.getRsa();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the area, MCC and business address are checked; every other field is copied as
            // typed, even when empty.
            case R.id.tv_right_base_activity:
                String s = mTv_address.getText().toString().trim();
                if (s.length() == 0) {
                    showTipMsg("请选择所属地区");
                    return;
                }
                if (mMccCode == null) {
                    showTipMsg("请选择MCC码");
                    return;
                }
                // Reusing an existing request keeps fields that this screen doesn't set, such as
                // those loaded by setMerApply.
                if (mMerApplyReq == null) {
                    mMerApplyReq = new MerApplyReq();
                }
                String mAddress = mTv_mer_address.getText().toString().trim();
                if (mAddress.length() == 0) {
                    showTipMsg("请输入经营地址");
                    return;
                }
                mMerApplyReq.setAddress(mAddress);
                mMerApplyReq.setAreaId(AreaId);
                mMerApplyReq.setAreaValue(s);
                mMerApplyReq.setMccCode(mMccCode);
                mMerApplyReq.setShopName(mEd_shop_name.getText().toString().trim());
                mMerApplyReq.setShopType("GENERAL");
                // Only in edit mode; for a new application the sid is filled later from the
                // setApply response.
                if (mApplyId != 0) mMerApplyReq.setSid(mApplyId);
                mMerApplyReq.setBusinessLicenseStartTime(mTv_regBeginTime.getText().toString().trim());
                // With long term selected this sends the label text 长期 rather than a yyyyMMdd
                // date.
                mMerApplyReq.setBusinessLicenseEndTime(mTv_regEndTime.getText().toString().trim());
                mMerApplyReq.setBusinessLicenseNo(mEd.getText().toString().trim());
                mMerApplyReq.setUserName(mTv_real_name.getText().toString().trim());
                String s1 = mTv_idCard.getText().toString().trim();
                try {
                    // Spaces are removed before encrypting, so "1234 5678" is encrypted as
                    // "12345678"; the ciphertext is Base64 with NO_WRAP so it has no line breaks.
                    byte[] data = s1.replaceAll(" ", "").getBytes();
                    PublicKey publicKey = RSAUtils.loadPublicKey(mPublicKey);
                    byte[] bytes = RSAUtils.encryptDataPublic(data, publicKey);
                    s1 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                    basePresenter.getRsa();
                    showTipMsg("身份证号加密失败，请稍后重试");
                    return;
                }
                mMerApplyReq.setIdCardNo(s1);
                mMerApplyReq.setIdCardStartTime(mTv_start.getText().toString().trim());
                mMerApplyReq.setIdCardEndTime(mTv_end.getText().toString().trim());
                mMerApplyReq.setUserMobile(mTv_phone.getText().toString().trim());
                // The bank card is optional here: if its encryption fails the error is only
                // printed and the request keeps whatever bank card value it already held.
                if (mBankCardNo != null && !mBankCardNo.equals("")) {
                    try {
                        byte[] data = mBankCardNo.replaceAll(" ", "").getBytes();
                        byte[] bytes = RSAUtils.encryptDataPublic(data, RSAUtils.loadPublicKey(mPublicKey));
                        String encryptedBankCardNo = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        mMerApplyReq.setBankCardNo(encryptedBankCardNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                mMerApplyReq.setStep(1);
                // The stored LOCATION preference is used only when the request has no location
                // data yet, so a loaded value is kept.
                if (mMerApplyReq.getLdData() == null || mMerApplyReq.getLdData().trim().equals("")) {
                    mMerApplyReq.setLdData(MyApplication.getSpValue("LOCATION"));
                }
                // The response arrives in setApply(SidBean), which opens the next screen.
                basePresenter.apply(mMerApplyReq);
                break;
            case R.id.tv_mcc:
                startActivityForResult(new Intent(this, MCCActivity.class), REQUESTCODE);
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(this, CityActivity.class), REQUESTCODE_AREA);
                break;
            // type records which photo is pending, because the result callback sees only
            // REQUEST_CODE_SELECT: 1 licence, 3 the ID side read for name and number, 2 the ID
            // side read for validity dates.
            case R.id.iv_sc:
                type = 1;
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);  //是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            // Picker types: 0 licence start, 1 licence end, 2 ID start, 3 ID end.
            case R.id.tv_regBeginDate:
                hideInput();
                initTimePicker(0);
                break;
            case R.id.tv_regEndDate:
                // While mRb (long term) is checked there is no end date to pick.
                if (mRb.isChecked()) return;
                hideInput();
                initTimePicker(1);
                break;
            case R.id.iv_sc_id:
                type = 3;
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("TAKE", true);  //是否是直接打开相机
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                break;
            case R.id.iv_sc_id1:
                type = 2;
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra("TAKE", true);  //是否是直接打开相机
                startActivityForResult(intent2, REQUEST_CODE_SELECT);
                break;
            case R.id.tv_start:
                hideInput();
                initTimePicker(2);
                break;
            case R.id.tv_end:
                hideInput();
                initTimePicker(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode + "resultCode: " + resultCode);

        // Results are matched by request code only; resultCode is not checked, and a null Intent
        // leaves the form unchanged.
        if (requestCode == REQUESTCODE) {
            if (data != null) {
                String data1 = data.getStringExtra("data");
                mMccCode = data.getStringExtra("value");
                // Displayed as "(code)label", for example code 5411 with label X shows "(5411)X".
                mTv_mcc.setText("(" + mMccCode + ")" + data1);
            }
        } else if (requestCode == REQUEST_CODE_SELECT) {
            if (data != null) {
                // The picker returns its selection under this key, and only the first image is
                // used.
                Serializable serializableExtra = data.getSerializableExtra("extra_result_items");
                if (serializableExtra != null) {
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) serializableExtra;
                    Bitmap bitmapFormUri = null;


                    try {
                        // The image is decoded to a Bitmap, then to Base64 for the presenter; for
                        // ID cards the boolean is true only for the date side (type 2).
                        bitmapFormUri = CameraUtil.getBitmapFormUri(this, imageItems.get(0).uri);

                        String base64 = FileUtil.bitmapToBase64(bitmapFormUri);
                        if (type == 1) {
                            basePresenter.licese(base64, false);
                        } else if (type == 2) {
                            basePresenter.idCard(base64, true);
                        } else if (type == 3)
                            basePresenter.idCard(base64, false);
                    } catch (IOException e) {

                    }


                }

            }
        } else if (requestCode == REQUESTCODE_AREA) {
            if (data != null) {
                // The area code goes into the request, and the name is both displayed and later
                // sent as the area value.
                MyAreaBean.ListBean area = (MyAreaBean.ListBean) data.getSerializableExtra("data");
                AreaId = area.getCode();
                mTv_address.setText(area.getName());
            }
        }
    }

    @Override
    public void setData(UrlBean baseBean) {

    }

    @Override
    public void setIdCard(IdCardBean baseBean) {
        // type still holds the side chosen in onClick, so a second photo tap before this response
        // arrives changes which fields are filled.
        if (type == 2) {
            mTv_start.setText(baseBean.getBeginDate());
            mTv_end.setText(baseBean.getEndDate());
        } else {
            mTv_real_name.setText(baseBean.getName());
            mTv_idCard.setText(baseBean.getCode());
        }

    }

    @Override
    public void setLicese(LiceseBean baseBean) {
        // Recognition overwrites anything the user typed in these fields, including setting the
        // shop name to the licence holder's name.
        mEd.setText(baseBean.getSocialCreditCode());
        mAddress = baseBean.getAddress();
        mTv_mer_address.setText(mAddress);
        mTv_regBeginTime.setText(baseBean.getRegBeginDate());
        mTv_regEndTime.setText(baseBean.getRegEndDate());
        mRb.setChecked(baseBean.isLongTerm());
        mEd_shop_name.setText(baseBean.getName());
    }

    @Override
    public void setbankCard(BankRecogBean baseBean) {

    }

    @Override
    public void setApply(SidBean baseBean) {
        // Storing the returned sid lets the later steps work on the same application.
        mMerApplyReq.setSid(baseBean.getSid());
        mMerApplyReq.setBankCardNo(mBankCardNo);

        Intent intent = new Intent(this, MerCertification1Activity.class);
        intent.putExtra("req", mMerApplyReq);
        intent.putExtra("AccountName", mTv_real_name.getText().toString().trim());
        intent.putExtra("idCard", mTv_idCard.getText().toString().trim());
        intent.putExtra("isEdit", isEdit);
        startActivity(intent);
    }

    @Override
    public void setApply(EmptyBean baseBean) {

    }

    @Override
    public void setReal(ShirenBean baseBean) {
        // Fills the phone field with the mobile number from the ShirenBean response.
        mTv_phone.setText(baseBean.getMobile());
    }

    @Override
    public void setRsa(RsaBean baseBean) throws Exception {
        // Each call replaces the key used by later submits.
        mPublicKey = baseBean.getPublicKey();
    }

    @Override
    public void setMerApply(MerApplyReq baseBean) {
        // The loaded request becomes mMerApplyReq, so a later submit updates it in place instead
        // of building a new one.
        isEdit = true;
        mMerApplyReq = baseBean;
        mEd.setText(baseBean.getBusinessLicenseNo());
        mEd_shop_name.setText(baseBean.getShopName());
        mTv_regBeginTime.setText(baseBean.getBusinessLicenseStartTime());
        mTv_regEndTime.setText(baseBean.getBusinessLicenseEndTime());
        mTv_address.setText(baseBean.getAreaValue());
        AreaId = baseBean.getAreaId();
        // The MCC field shows getMccValue as returned, not the "(code)label" form used after
        // picking.
        mTv_mcc.setText(baseBean.getMccValue());
        mMccCode = baseBean.getMccCode();
        mBankCardNo = baseBean.getBankCardNo();
        mTv_real_name.setText(baseBean.getUserName());
        mTv_idCard.setText(baseBean.getIdCardNo());
        mTv_start.setText(baseBean.getIdCardStartTime());
        mTv_end.setText(baseBean.getIdCardEndTime());
        mTv_phone.setText(baseBean.getUserMobile());
        mTv_mer_address.setText(baseBean.getAddress());
    }

    /**
     * Pending photo type (1, 2 or 3), read by onActivityResult and later again by setIdCard.
     */
    private int type;

    // Even types are start dates (up to today), odd types are end dates (from today on)
    private void initTimePicker(final int type) {
        // Today is both the initial selection and the boundary between the two ranges, so start
        // dates can't be in the future and end dates can't be in the past.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2000, 0, 1) is 1 January 2000 and (2999, 11, 31) is
        // 31 December 2999; the time of day stays at the current time.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2999, 11, 31);

        TimePickerBuilder mTimePickerViewBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Every choice is written as eight digits, year then month then day, which is the
                // format submit sends.
                if (type == 0) {
                    mTv_regBeginTime.setText(TimeUtils.getStringFromTime(date, "yyyyMMdd"));
                } else if (type == 1) {
                    mTv_regEndTime.setText(TimeUtils.getStringFromTime(date, "yyyyMMdd"));
                } else if (type == 2) {
                    mTv_start.setText(TimeUtils.getStringFromTime(date, "yyyyMMdd"));
                } else if (type == 3) {
                    mTv_end.setText(TimeUtils.getStringFromTime(date, "yyyyMMdd"));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.d("onTimeSelectChanged", "onTimeSelectChanged: ");
            }
        });

        // type % 2 is 0 for start-date types and 1 for end-date types and selects which range
        // applies.
        int i = type % 2;
        mTimePickerViewBuilder.setRangDate((i == 0) ? startDate : selectedDate, (i == 0) ? selectedDate : endDate);
        mTimePickerViewBuilder.setDate(selectedDate);
        // Only the year, month and day wheels are shown.
        mTimePickerViewBuilder.setType(new boolean[]{true, true, true, false, false, false});
        mTimePickerViewBuilder.isDialog(false);
        mTimePickerViewBuilder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A new picker is built on every tap, and the field keeps only the latest one.
        mTimePickerView = mTimePickerViewBuilder.build();
        mTimePickerView.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the request in progress under the key "mer".
        outState.putSerializable("mer", mMerApplyReq);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Called before a date picker opens; if the window has no decor view yet, peekDecorView
     * returns null and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
