/*
 * Collects a merchant's personal details for the first step of a merchant application and submits
 * them through the injected presenter. The form is filled from a saved application, from ID-card
 * photo recognition, or from picker screens. At start-up it asks the presenter for an RSA public
 * key and, when an application ID is passed in, for that application; the replies arrive through
 * setRsa and setMerApply. On submit, the form is copied into a MerApplyReq, the ID number and any
 * stored bank card number are encrypted with that key, and the request is sent. When an SID comes
 * back, setMerApply(SidBean) opens the next certification screen with the request.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.RealContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.RealPresenter;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PersonalActivity extends BaseMvpActivity<RealPresenter> implements RealContact.IView {

    /**
     * Request codes 1, 30 and 11 let onActivityResult tell the MCC list, the city list and the
     * image picker apart, so they must stay distinct.
     */
    private static final int REQUESTCODE = 1;
    private TextView mTv_mcc;
    private EditText mTv_idCard;
    private TextView mTv_start;
    private TextView mTv_end;
    private TextView mTv_phone;
    private TextView mTv_address;
    private EditText mTv_real_name;
    private TimePickerView mTimePickerView;
    private static final int REQUEST_CODE_SELECT = 11;
    /**
     * mMccCode and mAreaId hold the codes sent in the request, while the text views only show
     * labels; they come from picker results or a loaded application.
     */
    private String mMccCode;
    private String mAreaId;
    /**
     * Null until an application is loaded or the first submit creates one; whether it exists
     * decides whether a stored bank card number is encrypted on submit.
     */
    private MerApplyReq mMerApplyReq;
    private TextView mTv_area;
    private static final int REQUESTCODE_AREA = 30;
    private EditText mEd_shop_name;
    /**
     * Set to 1 or 2 by the photo button tapped, then read both when the photo returns and when the
     * recognition result arrives, so it decides which fields that result fills.
     */
    private int type;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        super.initView();
        // ImagePicker.getInstance returns a shared instance, so these settings also reach other
        // screens that use it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                            //不裁剪
        imagePicker.setSaveRectangle(true);                    //是否按矩形区域保存
        // An applyId of 0, which is also the default when the extra is absent, means a new
        // application; any other value loads that application below.
        mApplyId = getIntent().getIntExtra("applyId",0);
        initToolbar(true, true, true);
        setMyTitle("商户认证");
        setMoreTitle("下一步");
        mTv_mcc = (TextView) findViewById(R.id.tv_mcc);
        mTv_real_name = ((EditText) findViewById(R.id.tv_real_name));
        mTv_idCard = ((EditText) findViewById(R.id.tv_idCard));
        mTv_start = ((TextView) findViewById(R.id.tv_start));
        mTv_end = ((TextView) findViewById(R.id.tv_end));
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        mTv_area = (TextView) findViewById(R.id.tv_area);
        mTv_address = ((TextView) findViewById(R.id.tv_address));
        mEd_shop_name = (EditText) findViewById(R.id.ed_shop_name);
        setOnClick(new int[]{R.id.tv_right_base_activity, R.id.tv_mcc, R.id.tv_area, R.id.iv_sc, R.id.iv_sc1, R.id.tv_start, R.id.tv_end});

        // Requested up front because submit needs mPublicKey for encryption; the submit failure
        // path asks for it again.
        basePresenter.getRsa();
        if (mApplyId != 0) {
            basePresenter.getMerApply(mApplyId);
        }
    }

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_mcc:
                startActivityForResult(new Intent(this, MCCActivity.class), REQUESTCODE);
                break;
            case R.id.iv_sc:
                type = 2;
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                break;
            case R.id.iv_sc1:
                type = 1;

                Intent intent2 = new Intent(this, ImageGridActivity.class);
                intent2.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent2, REQUEST_CODE_SELECT);


                break;
            case R.id.tv_start:
                hideInput();
                // 2 and 3 tell initTimePicker both which field to fill and which date range to
                // allow.
                initTimePicker(2);
                break;
            case R.id.tv_end:
                hideInput();
                initTimePicker(3);
                break;
            case R.id.tv_area:
                startActivityForResult(new Intent(this, CityActivity.class), REQUESTCODE_AREA);
                break;

            case R.id.tv_right_base_activity:
                // A null request means no application was loaded, so there is no stored card
                // number to encrypt; otherwise the loaded number is stripped of spaces,
                // RSA-encrypted and Base64 encoded without line breaks, then put back.
                if (mMerApplyReq == null) {
                    mMerApplyReq = new MerApplyReq();
                } else {
                    String bandNo = "";

                    try {
                        bandNo = mMerApplyReq.getBankCardNo();

                        bandNo = bandNo.replaceAll(" ", "");
                        byte[] encryptData = RSAUtils.encryptDataPublic(bandNo.getBytes(), RSAUtils.loadPublicKey(mPublicKey));
                        bandNo = Base64.encodeToString(encryptData, Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bandNo = "";
                    }
                    mMerApplyReq.setBankCardNo(bandNo);
                }

                // A location already in the request is kept; only a null or blank one is replaced
                // by the value saved under LOCATION in app preferences.
                if (mMerApplyReq.getLdData() == null || mMerApplyReq.getLdData().trim().equals("")) {
                    String location = MyApplication.getSpValue("LOCATION");
                    mMerApplyReq.setLdData(location);

                }
                mMerApplyReq.setAddress(mTv_address.getText().toString().trim());
                mMerApplyReq.setAreaId(mAreaId);
                mMerApplyReq.setMccCode(mMccCode);
                mMerApplyReq.setShopName(mEd_shop_name.getText().toString().trim());
                // Shop type and step are fixed: this screen always submits step 1 of a MICRO
                // application, and sid carries mApplyId, which is 0 for a new one.
                mMerApplyReq.setShopType("MICRO");
                mMerApplyReq.setSid(mApplyId);
                mMerApplyReq.setUserName(mTv_real_name.getText().toString().trim());
                String trim = mTv_idCard.getText().toString().trim();
                // The ID number is sent RSA-encrypted and Base64 encoded without line breaks; if
                // encryption throws, nothing is submitted.
                try {
                    byte[] encryptData = RSAUtils.encryptDataPublic(trim.replaceAll(" ", "").getBytes(), RSAUtils.loadPublicKey(mPublicKey));
                    trim = Base64.encodeToString(encryptData, Base64.NO_WRAP);
                } catch (Exception e) {
                    // The request's card number was already replaced by ciphertext above, so the
                    // value kept from the loaded application is put back; a retry then encrypts
                    // the original number rather than the ciphertext. The key is also fetched
                    // again.
                    mMerApplyReq.setBankCardNo(mBankCardNo);
                    basePresenter.getRsa();
                    showTipMsg("身份证号加密失败，请稍后重试");
                    return;
                }
                mMerApplyReq.setIdCardNo(trim);
                // Dates go in as shown: in the eight-digit yyyyMMdd form the picker writes, or as
                // received from a loaded application or from recognition.
                mMerApplyReq.setIdCardStartTime(mTv_start.getText().toString().trim());
                mMerApplyReq.setIdCardEndTime(mTv_end.getText().toString().trim());
                mMerApplyReq.setUserMobile(mTv_phone.getText().toString().trim());
                mMerApplyReq.setStep(1);

                basePresenter.merApply(mMerApplyReq);

                break;
            default:
                break;
        }
    }

    /**
     * 密钥
     */
    private String mPublicKey;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch ignores a null data Intent, and resultCode is not checked.
        if (requestCode == REQUESTCODE) {
            if (data != null) {
                String stringExtra = data.getStringExtra("data");
                mMccCode = data.getStringExtra("value");
                // The code is kept for the request and the label is shown with it, e.g. value 5812
                // and data Restaurants display as (5812)Restaurants.
                mTv_mcc.setText("(" + mMccCode + ")" + stringExtra);
            }
        } else if (requestCode == REQUESTCODE_AREA) {
            if (data != null) {
                MyAreaBean.ListBean listBean = (MyAreaBean.ListBean) data.getSerializableExtra("data");
                mAreaId = listBean.getCode();
                mTv_area.setText(listBean.getName());
            }
        } else if (requestCode == REQUEST_CODE_SELECT) {
            if (data != null) {

                Log.e("compress", "1");
                // Only the first selected image is used. It is decoded from its URI, turned into
                // Base64 and sent for recognition, with true for button type 1 and false for type
                // 2.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Log.e("compress", "2");
                if (images != null) {
                    try {
                        // If decoding throws IOException, nothing is sent and the form stays
                        // unchanged.
                        Bitmap bitmap = CameraUtil.getBitmapFormUri(this, images.get(0).uri);
                        Log.e("compress", "3");
                        String imageBase64 = FileUtil.bitmapToBase64(bitmap);
                        Log.e("compress", "4");
                        if (type == 1) {
                            basePresenter.idCard(imageBase64, true);
                        } else if (type == 2) {
                            basePresenter.idCard(imageBase64, false);
                        }


                    } catch (IOException e) {
                    }
                }

            }
        }

    }

    @Override
    public void setData(ShirenBean datas) {
        // Fills only the personal fields; shop name, area, MCC and address are left as they are.
        mTv_real_name.setText(datas.getRealName());
        mTv_idCard.setText(datas.getIdCardNo());
        mTv_start.setText(datas.getValidStartTime());
        mTv_end.setText(datas.getValidEndTime());
        mTv_phone.setText(datas.getMobile());
    }

    private boolean isEdit = false;

    /**
     * 申请ID
     */
    private int mApplyId;

    @Override
    public void setMerApply(MerApplyReq data) {
        // Marks the screen as editing and keeps the server's request object, so the next submit
        // reuses it, including its location and bank card number.
        isEdit = true;
        mMerApplyReq = data;
        mTv_area.setText(data.getAreaValue());
        mAreaId = data.getAreaId();
        mTv_address.setText(data.getAddress());
        mTv_mcc.setText(data.getMccValue());
        mMccCode = data.getMccCode();
        mEd_shop_name.setText(data.getShopName());
        // Kept separately because submit overwrites the request's copy with ciphertext;
        // mBankCardNo keeps the original value for restoring later.
        mBankCardNo = data.getBankCardNo();
        mTv_real_name.setText(data.getUserName());
        mTv_idCard.setText(data.getIdCardNo());

        mTv_start.setText(data.getIdCardStartTime());
        mTv_end.setText(data.getIdCardEndTime());
        mTv_phone.setText(data.getUserMobile());

    }

    @Override
    public void setIdCard(IdCardBean datas) {
        Log.d("setIdCard", "setIdCard");
        // Type 1 results fill the ID validity dates and any other type fills name and ID number;
        // the choice follows the button last tapped, not anything in the result.
        if (type == 1) {
            mTv_start.setText(datas.getBeginDate());
            mTv_end.setText(datas.getEndDate());
        } else {

            mTv_real_name.setText(datas.getName());
            mTv_idCard.setText(datas.getCode());
        }


    }

    @Override
    public void setMerApply(SidBean data) {
        // The server-assigned SID is stored in both the request and mApplyId, so a later submit
        // from this screen carries the same SID.
        mMerApplyReq.setSid(data.getSid());
        mApplyId = data.getSid();
        // The encrypted card number is swapped back for the value kept from the loaded application
        // (null if none was loaded). Name and ID number are passed from the form as plain text,
        // while the request keeps the encrypted ID number.
        mMerApplyReq.setBankCardNo(mBankCardNo);

        Intent intent = new Intent(this, MerCertification1Activity.class);
        intent.putExtra("req", mMerApplyReq);
        intent.putExtra("AccountName", mTv_real_name.getText().toString().trim());
        intent.putExtra("idCard", mTv_idCard.getText().toString().trim());
        intent.putExtra("isEdit", isEdit);


        startActivity(intent);
    }

    /**
     * 银行卡号
     */
    private String mBankCardNo;

    @Override
    public void setRsa(RsaBean data) {
        // Each getRsa reply overwrites any earlier key.
        mPublicKey = data.getPublicKey();
    }

    /**
     * The type parameter shadows the photo-button field of the same name, so the callback reads 2
     * or 3, not 1 or 2. Calendar months are zero-based, so month 0 is January and 11 is December;
     * only the year, month and day columns are shown.
     */
    private void initTimePicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2999, 11, 31);

        // Example: for the end field (type 3), 3 % 2 is 1, so the range runs from now to the upper
        // bound, and a choice is written as an eight-digit yyyyMMdd string.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 2) {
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


        // 偶数类型可选到今天为止，奇数类型从今天开始
        mTimePickerView = timePickerBuilder.setRangDate(type % 2 == 0 ? startDate : selectedDate, type % 2 == 0 ? selectedDate : endDate).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭按钮监听
                    }
                }).build();
        mTimePickerView.show();
    }

    /**
     * 键盘收回
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView returns null when the window has no decor view yet; in that case the hide
        // call is skipped.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
