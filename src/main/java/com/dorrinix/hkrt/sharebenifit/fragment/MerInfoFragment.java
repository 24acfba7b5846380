/*
 * Edits a merchant's settlement bank account. It loads the saved settlement record and an RSA
 * public key through the presenter, then lets the user pick the bank, the province/city/area and
 * the branch in separate activities, or fill the card number and bank from a card photo, and
 * finally submits an UpSettleReq. Picker results come back through onActivityResult and presenter
 * results through the set... callbacks. Both write into shared fields (branch code and name,
 * region parts, image url, public key) that the submit branch of onClick reads. Submitting needs
 * setRsa to have run first, because the card number is encrypted with that key.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InfoFragmentContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.req.UpSettleReq;
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;
import com.dorrinix.hkrt.sharebenifit.widget.SelectDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MerInfoFragment extends BaseMvpFragment<InfoFragmentPresenter> implements InfoFragmentContact.IView {

    /**
     * Request codes tell onActivityResult which picker returned, so each value must stay distinct.
     */
    private static final int REQUEST_CODE_BANKNAME = 18;
    private static final int REQUEST_CODE_BANKCITY = 19;
    private static final int REQUEST_CODE_SELECT = 20;
    private static final int REQUEST_CODE_BBANK = 21;
    private static final String TAG = "MerInfoFragment";
    private EditText mEd_bank_no;
    private TextView mTv_cBank;
    private TextView mTv_bank_area;
    private TextView mTv_real_name;
    private TextView mTv_idCard;
    private EditText mEd_bank_mobile;
    private ImageView mIv;
    private TextView mTv_bBank;
    /**
     * Region from the area picker split on spaces, e.g. "P C A" becomes [P, C, A]. It stays null
     * until that picker returns, and the branch picker is sent element 1 as the city.
     */
    private String[] mS;
    /**
     * Branch code and name come from setSettle or the branch picker and are sent unchanged on
     * submit.
     */
    private String bankSubbranchCode;
    private String bankSubbranchName;
    /**
     * Bank card image address, set by setSettle or by card recognition in setBankCard, and sent as
     * the card URL on submit.
     */
    private String url;
    private MerInfoActivity activity;
    /**
     * RSA public key from setRsa, used to encrypt the card number on submit; it is null until that
     * callback runs.
     */
    private String publicKey;
    /**
     * Shop number read from the host intent and put on the submit request; the initial settle load
     * uses the activity's mShopNo instead.
     */
    private String shopNo;

    /**
     * Part of InfoFragmentContact.IView; this screen has no use for these callbacks and leaves
     * them empty.
     */
    @Override
    public void setAddTerm(EmptyBean emptyBean) {

    }

    @Override
    public void setSS(List<SSBean> s) {

    }

    @Override
    public void setRate(RateBean s) {

    }

    @Override
    public void setUpRate(EmptyBean emptyBean) {

    }

    @Override
    protected void init() {
        super.init();
        // The host must be a MerInfoActivity, since the cast throws otherwise and mShopNo is read
        // from it below.
        activity = (MerInfoActivity) getActivity();
        shopNo = getActivity().getIntent().getStringExtra("shopNo");
        // Configures the shared ImagePicker instance that ImageGridActivity uses when pic() opens
        // it: camera button shown, no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存

        mEd_bank_no = findViewById(R.id.ed_bank_no);
        mTv_cBank = findViewById(R.id.tv_cBank);
        mTv_bank_area = findViewById(R.id.tv_bank_area);
        mTv_bBank = findViewById(R.id.tv_bBank);
        mTv_real_name = findViewById(R.id.tv_real_name);
        mTv_idCard = findViewById(R.id.tv_idCard);
        mEd_bank_mobile = findViewById(R.id.ed_bank_mobile);
        mIv = findViewById(R.id.iv);
        TextView mTv_submit = findViewById(R.id.tv_submit);

        // Views are bound first so setSettle can fill them. The key is requested on every open,
        // and again after a failed encryption.
        basePresenter.settle(activity.mShopNo);

        basePresenter.getRsa();

        setOnClick(R.id.tv_cBank, R.id.tv_bank_area, R.id.tv_bBank, R.id.iv, R.id.tv_submit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cBank:
                startActivityForResult(new Intent(getContext(), CBankActivity.class), REQUEST_CODE_BANKNAME);
                break;
            case R.id.tv_bank_area:
                startActivityForResult(new Intent(getContext(), AreaBankActivity.class), REQUEST_CODE_BANKCITY);
                break;
            case R.id.tv_bBank:
                // mS is set only by the area picker, so even when setSettle has prefilled the area
                // text, the user must pick the region in this session before choosing a branch.
                if (mS == null) {
                    showTipMsg("请先选择开户行省市");
                    return;
                }
                Intent intent = new Intent(getContext(), BBankActivity.class);
                // The branch list is filtered by the second region part (the city) and the bank
                // name currently shown.
                intent.putExtra("city", mS[1]);
                intent.putExtra("bankName", mTv_cBank.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_BBANK);
                break;
            case R.id.iv:
                Log.d(TAG, "onClick: pic");
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // From API 33 the image-read permission is also requested by its string name. The
                // flag is true only when every listed permission is granted, and only then is the
                // photo source dialog shown.
                if (Build.VERSION.SDK_INT >= 33) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,"android.permission.READ_MEDIA_IMAGES",Manifest.permission.WRITE_EXTERNAL_STORAGE)   // 申请多个权限。
                            .subscribe(granted -> {
                                if (granted) {
                                    pic();
                                } else {
                                    showTipMsg("请先打开权限");
                                }
                            });
                }else{
                    rxPermissions
                            .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE)   // 申请多个权限。
                            .subscribe(granted -> {
                                if (granted) {
                                    pic();
                                } else {
                                    showTipMsg("请先打开权限");
                                }

                            });
                }


                break;
            case R.id.tv_submit:
                // Encrypts the card number, copies the form and shared fields into the request and
                // hands it to the presenter; the result arrives in setUpSettle.
                UpSettleReq settleReq = new UpSettleReq();
                String trim = mEd_bank_no.getText().toString().trim();

                try {
                    // Spaces are stripped before encryption, so "1234 5678" is encrypted as
                    // "12345678", and the ciphertext is Base64-encoded without line breaks. On any
                    // exception the request is abandoned, a tip is shown and a new key is fetched,
                    // so a later tap can retry.
                    byte[] publicEncrypted = RSAUtils.encryptDataPublic(trim.replaceAll(" ", "").getBytes(), RSAUtils.loadPublicKey(publicKey));
                    trim = Base64.encodeToString(publicEncrypted, Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                    showTipMsg("提交失败，请稍后重试");
                    basePresenter.getRsa();
                    return;
                }

                settleReq.setBankCardNo(trim);
                settleReq.setBankBranchCode(bankSubbranchCode);
                settleReq.setBankBranchName(bankSubbranchName);
                settleReq.setBankCardUrl(url);
                settleReq.setBankName(mTv_cBank.getText().toString().trim());
                String bank_area = mTv_bank_area.getText().toString();
                // The region text must hold at least three space-separated parts (province, city,
                // area); with fewer, the user is asked to pick the region first.
                if (bank_area.split(" ").length < 3) {
                    showTipMsg("请先选择开户行省市");
                    return;
                }
                // E.g. "P C A" gives province P, city C and area A; parts past the third are
                // dropped.
                settleReq.setBankProvince(bank_area.split(" ")[0]);
                settleReq.setBankCity(bank_area.split(" ")[1]);
                settleReq.setBankArea(bank_area.split(" ")[2]);

                settleReq.setBankUserMobile(mEd_bank_mobile.getText().toString().trim());
                settleReq.setShopNo(shopNo);

                basePresenter.upSettle(settleReq);
                break;
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_mer;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Fills the form from the saved settlement record. The area text is joined with single spaces
     * to match the split in the submit branch, and the stored image is loaded only when its
     * address is non-blank.
     */
    @Override
    public void setSettle(JieSuanBean joinResult2Bean) {
        mEd_bank_no.setText(joinResult2Bean.getBankCardNo());
        mTv_cBank.setText(joinResult2Bean.getBankName());
        mTv_bank_area.setText(joinResult2Bean.getBankProvince() + " " + joinResult2Bean.getBankCity() + " " + joinResult2Bean.getBankArea());
        bankSubbranchName = joinResult2Bean.getBankBranchName();
        bankSubbranchCode = joinResult2Bean.getBankBranchCode();
        mTv_bBank.setText(bankSubbranchName);
        mTv_real_name.setText(joinResult2Bean.getRealName());
        mTv_idCard.setText(joinResult2Bean.getSettleIdCardNo());
        mEd_bank_mobile.setText(joinResult2Bean.getBankUserMobile());
        url = joinResult2Bean.getBankCardPUrl();
        if (url != null && url.trim().length() > 0) {
            GlideUtil.loadImg(getContext(), mIv, url);
        }
    }

    @Override
    public void setUpSettle(EmptyBean data) {
        showTipMsg(data.getMsg());
    }

    @Override
    public void getSubmitCard(NoDataBean data) {

    }

    @Override
    public void setErrMessage(ErrResultBean errResultBean) {

    }

    @Override
    public void setBankCard(BankRecogBean bankRecogBean) {
        url = bankRecogBean.getUrl();
        GlideUtil.loadImg(getContext(), mIv, url);
        mEd_bank_no.setText(bankRecogBean.getCardNo());
        mTv_cBank.setText(bankRecogBean.getBankName());
    }

    @Override
    public void setRsa(RsaBean rsaBean) {
        publicKey = rsaBean.getPublicKey();
    }

    /**
     * Offers camera or album, and both open ImageGridActivity under REQUEST_CODE_SELECT. The TAKE
     * extra makes it open the camera directly, and the album path limits selection to one image,
     * matching onActivityResult reading only the first item.
     */
    private void pic() {
        List<String> s1;
        s1 = new ArrayList<>();
        s1.add("拍照");
        s1.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
                       @Override
                       public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                           switch (position) {
                               case 0:  //拍照
                                   Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                                   intent1.putExtra("TAKE", true);  //直接打开相机
                                   startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                   break;
                               case 1: //相册
                                   ImagePicker.getInstance().setSelectLimit(1);
                                   Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                   startActivityForResult(intent, REQUEST_CODE_SELECT);
                                   break;
                           }
                       }
                   }, s1
        );
    }


    /**
     * Shows the two-item chooser with the transparent frame style and returns it, though the
     * caller here ignores the return.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle1, listener, names);
        dialog.show();
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                try {
                    Bitmap bitmapFormUri = CameraUtil.getBitmapFormUri(getContext(), images.get(0).uri);
                    String imgUrl = FileUtil.bitmapToBase64(bitmapFormUri);
                    basePresenter.bankCard(imgUrl, false);
                } catch (IOException e) {
                }
            }

        } else if (data != null && requestCode == REQUEST_CODE_BANKNAME) {
            String bank = data.getStringExtra("bank");
            mTv_cBank.setText(bank);
        } else if (data != null && requestCode == REQUEST_CODE_BANKCITY) {
            String city = data.getStringExtra("city");
            // Setting mS here is what unlocks the branch picker.
            mS = city.split(" ");
            mTv_bank_area.setText(city);
        } else if (data != null && requestCode == REQUEST_CODE_BBANK) {
            CityBanksBean bBank = (CityBanksBean) data.getSerializableExtra("bBank");
            bankSubbranchCode = bBank.getBankSubbranchCode();
            bankSubbranchName = bBank.getBankSubbranchName();
            mTv_bBank.setText(bankSubbranchName);
        }
    }
}
