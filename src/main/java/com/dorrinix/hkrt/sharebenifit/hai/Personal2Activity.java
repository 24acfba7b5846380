/*
 * Runs one step of a merchant certification form built on a MerApplyReq passed in under "req".
 * Three image views stand for picture types 3, 4 and 5. Tapping one records which slot is being
 * filled and offers camera or album through the image picker; the picked image is turned into a
 * Base64 string and sent to the presenter. The UrlBean the presenter returns arrives in setData,
 * which places a picture entry in the request's list. The next button marks step 3 and submits the
 * request, and setApply opens MerCertification3Activity with it.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PersonalContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PersonalPresenter;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;
import com.dorrinix.hkrt.sharebenifit.widget.SelectDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Personal2Activity extends BaseMvpActivity<PersonalPresenter> implements PersonalContact.IView {

    private static final String TAG = "Personal2Activity";
    private MerApplyReq mReq;
    private ImageView mIv_c, mIv_c1, mIv_c2;
    /**
     * Index in mPicList of the entry for picture type 3, 4 or 5. A value of -1 means the list has
     * no such entry yet.
     */
    private int pic3 = -1, pic4 = -1, pic5 = -1;//小于0 代表没有
    /**
     * Slot being filled: 1, 2 and 3 map to picture types 3, 4 and 5 and to mIv_c, mIv_c1 and
     * mIv_c2.
     */
    private int type;//上传照片的类型
    private static final int REQUEST_CODE_SELECT = 1;
    private boolean mIsEdit;
    private List<MerApplyReq.PicListBean> mPicList;

    @Override
    protected void initView() {
        super.initView();
        // Requires the "req" extra. The picture list is taken from the request once, here.
        mReq = (MerApplyReq) getIntent().getSerializableExtra("req");
        mPicList = mReq.getPicList();
        initToolbar(true, true, true);
        setMyTitle("商户认证");
        setMoreTitle("下一步");
        mIv_c = findViewById(R.id.iv_c);
        mIv_c1 = findViewById(R.id.iv_c1);
        mIv_c2 = findViewById(R.id.iv_c2);
        // These settings are made on the picker's single shared instance before any picker screen
        // is opened from here.
        ImagePicker imagePicker = ImagePicker.getInstance();//获取单例
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);//设置不需要裁剪功能
        imagePicker.setSaveRectangle(true);//设置裁剪后保存为矩形图片
        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
        // In edit mode, existing pictures are shown and their positions recorded, so a new upload
        // replaces them instead of adding a second entry of that type. If a type appears more than
        // once, the last index wins.
        if (mIsEdit) {
            for (int i = 0; i < mPicList.size(); i++) {
                MerApplyReq.PicListBean bean = mPicList.get(i);
                if (bean.getImgType() == 3) {
                    pic3 = i;
                    GlideUtil.loadImg(this, mIv_c, bean.getImgUrl());
                } else if (bean.getImgType() == 4) {
                    pic4 = i;
                    GlideUtil.loadImg(this, mIv_c1, bean.getImgUrl());
                } else if (bean.getImgType() == 5) {
                    pic5 = i;
                    GlideUtil.loadImg(this, mIv_c2, bean.getImgUrl());
                }
            }
        }
        setOnClick(R.id.tv_right_base_activity, R.id.iv_c, R.id.iv_c1, R.id.iv_c2);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_base_activity:
                // Marks the request as step 3 before submitting it. The presenter's reply arrives
                // in setApply.
                mReq.setStep(3);
                basePresenter.apply(mReq);
                break;
            case R.id.iv_c:
                type = 1;
                pic();
                break;
            case R.id.iv_c1:
                type = 2;
                pic();
                break;
            case R.id.iv_c2:
                type = 3;
                pic();
                break;
        }
    }

    @Override
    public void setData(UrlBean bean) {
        // The slot's old entry, if any, is removed and the new one is inserted at the same index,
        // so the list size and the other slots' indexes stay the same; with no old entry, the new
        // one is appended. For example, with 2 entries and pic3 == -1, pic3 becomes 2 and the
        // entry is added at 2. The next type-3 upload removes index 2 and adds at 2 again.
        if (type == 1) {
            if (pic3 != -1) {
                mPicList.remove(pic3);
            }
            GlideUtil.loadImg(this, mIv_c, bean.getUrl());
            MerApplyReq.PicListBean picListBean = new MerApplyReq.PicListBean(3, bean.getUrl());
            if (pic3 == -1) {
                pic3 = mPicList.size();
            }
            mPicList.add(pic3, picListBean);
        } else if (type == 2) {
            if (pic4 != -1) {
                mPicList.remove(pic4);
            }
            GlideUtil.loadImg(this, mIv_c1, bean.getUrl());
            MerApplyReq.PicListBean picListBean = new MerApplyReq.PicListBean(4, bean.getUrl());
            if (pic4 == -1) {
                pic4 = mPicList.size();
            }
            mPicList.add(pic4, picListBean);
        } else if (type == 3) {
            if (pic5 != -1) {
                mPicList.remove(pic5);
            }
            Log.d(TAG, "setData: ");
            GlideUtil.loadImg(this, mIv_c2, bean.getUrl());
            MerApplyReq.PicListBean picListBean = new MerApplyReq.PicListBean(5, bean.getUrl());
            if (pic5 == -1) {
                pic5 = mPicList.size();
            }
            mPicList.add(pic5, picListBean);
        }
    }

    @Override
    public void setApply(SidBean bean) {
        // The returned sid is stored on the request before the request is passed, with the edit
        // flag, to the next step.
        mReq.setSid(bean.getSid());
        Intent intent = new Intent(this, MerCertification3Activity.class);
        intent.putExtra("req", mReq);
        intent.putExtra("isEdit", mIsEdit);
        startActivity(intent);
    }

    /**
     * Both choices open the picker grid with request code 1. The camera choice adds a custom
     * "TAKE" extra, and the album choice first limits selection to one image.
     */
    private void pic() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(Personal2Activity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);  //自定义参数
                        startActivityForResult(intent, REQUEST_CODE_SELECT);//requestCode = 1
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(Personal2Activity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, list);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle1,
                listener, names);
        // The dialog is shown only while the activity is not finishing; it is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with returned data. The first selected item's URI is decoded
        // to a bitmap, encoded as Base64 and sent to the presenter. The presenter answers through
        // setData, which uses the type set when the image was tapped.
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                try {
                    Uri uri = images.get(0).uri;
                    Bitmap bitmapFormUri = CameraUtil.getBitmapFormUri(this, uri);
                    String s = FileUtil.bitmapToBase64(bitmapFormUri);
                    basePresenter.base(s, false);
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal2;
    }
}
