/*
 * Runs the picture step of a merchant application. It takes a MerApplyReq from the "req" extra,
 * lets the user fill seven picture slots, and then submits the request as step 3. Tapping a slot
 * stores that slot in type and opens a camera-or-album choice. The picked image returns to
 * onActivityResult, is Base64-encoded, and goes to a presenter method chosen by type. The
 * presenter answers through setIdCard, setLicese or setData, which show the returned URL and
 * replace that slot's entry in mPicList. When setApply(SidBean) is called,
 * MerCertification3Activity opens with the same request and edit flag.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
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
import com.dorrinix.hkrt.sharebenifit.utils.CameraUtil;
import com.dorrinix.hkrt.sharebenifit.utils.FileUtil;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.widget.GlideImageLoader;
import com.dorrinix.hkrt.sharebenifit.widget.SelectDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MerCertification2Activity extends BaseMvpActivity<Cer2Presenter> implements Cer2Contact.IView {

    /**
     * The request read from the "req" extra. The Next button sets its step to 3 and submits it,
     * and setApply(SidBean) passes it on in the intent.
     */
    private MerApplyReq mReq;
    /**
     * True when the "isEdit" extra is set. It turns on loading of the existing pictures and is
     * handed on to the next step.
     */
    private boolean mIsEdit;
    /**
     * Taken from mReq.getPicList(). Each entry pairs an imgType (3 to 9 on this screen) with a
     * URL. When a slot is refilled, removePic clears that type's earlier entries before the new
     * one is added.
     */
    private List<MerApplyReq.PicListBean> mPicList;

    /**
     * Slots in click order. mIv_c and mIv_c1 hold imgType 3 and 4 (the two ID card sides), and
     * mIv_c2 to mIv_c6 hold imgType 5 to 9.
     */
    private ImageView mIv_c;
    private ImageView mIv_c1;

    private ImageView mIv_c2;
    private ImageView mIv_c3;
    private ImageView mIv_c4;
    private ImageView mIv_c5;
    private ImageView mIv_c6;
    /**
     * onClick sets this to a value from 1 to 7 before the picker opens. It is read again when the
     * image and the presenter's answer return, which ties the result to the tapped slot. The
     * stored imgType is always type + 2; for example, tapping mIv_c4 sets type 5 and stores
     * imgType 7.
     */
    private int type = 1;      //1 身份证正面 2 身份证背面 4 营业执照 其他为普通图片


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_certification2;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        mReq = (MerApplyReq) intent.getSerializableExtra("req");
        // This list is changed in place from here on. It must not be null, because size() and
        // add() are called on it.
        mPicList = mReq.getPicList();
        initToolbar(true,true,true);
        setMyTitle("商户认证");
        setMoreTitle("下一步");

        // ImagePicker is a shared singleton, so these settings (Glide loading, a camera tile, no
        // cropping) stay in effect for the ImageGridActivity opened from pic().
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);

        mIv_c = (ImageView) findViewById(R.id.iv_c);
        mIv_c1 = (ImageView) findViewById(R.id.iv_c1);
        mIv_c2 = (ImageView) findViewById(R.id.iv_c2);
        mIv_c3 = (ImageView) findViewById(R.id.iv_c3);
        mIv_c4 = (ImageView) findViewById(R.id.iv_c4);
        mIv_c5 = (ImageView) findViewById(R.id.iv_c5);
        mIv_c6 = (ImageView) findViewById(R.id.iv_c6);

        mIsEdit = getIntent().getBooleanExtra("isEdit",false);
        // In edit mode the existing pictures are shown.
        if(mIsEdit) {
            // Each entry's imgType picks the slot it is drawn into. Types outside 3 to 9 are not
            // shown but stay in the list.
            for (int i = 0; i < mPicList.size(); i++) {
                MerApplyReq.PicListBean picListBean = mPicList.get(i);
                int imgType = picListBean.getImgType();
                if (imgType == 3) {
                    GlideUtil.loadImg(this, mIv_c,picListBean.getImgUrl());
                }else if(imgType ==4){
                    GlideUtil.loadImg(this, mIv_c1, picListBean.getImgUrl());
                }else if(imgType ==5){
                    GlideUtil.loadImg(this, mIv_c2, picListBean.getImgUrl());
                }else if(imgType ==6){
                    GlideUtil.loadImg(this, mIv_c3, picListBean.getImgUrl());
                }else if(imgType ==7){
                    GlideUtil.loadImg(this, mIv_c4, picListBean.getImgUrl());
                }else if(imgType ==8){
                    GlideUtil.loadImg(this, mIv_c5, picListBean.getImgUrl());
                }else if(imgType ==9){
                    GlideUtil.loadImg(this, mIv_c6, picListBean.getImgUrl());
                }
            }
            for (MerApplyReq.PicListBean picListBean : mPicList) {
            }
        }

        // Registers the seven slots and the toolbar's right-hand text, titled "下一步" above, which
        // submits the request.
        setOnClick(new int[]{R.id.iv_c,R.id.iv_c1,R.id.tv_right_base_activity,R.id.iv_c2,R.id.iv_c3,R.id.iv_c4,R.id.iv_c5,R.id.iv_c6});
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Both choices in pic() use this code, so onActivityResult handles camera and album results
     * the same way.
     */
    private static final int REQUEST_CODE_SELECT = 1;
    private static final int TAKE_PICTURE = 2;
    private static final String TAG = "MerCertification2";

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_c:
                Log.d(TAG, "onClick: ");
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
            case R.id.iv_c3:
                type = 4;
                pic();
                break;
            case R.id.iv_c4:
                type = 5;
                pic();
                break;
            case R.id.iv_c5:
                type = 6;
                pic();
                break;
            case R.id.iv_c6:
                type = 7;
                pic();
                break;
            // Marks the request as step 3 and submits it with the current pictures. The move to
            // the next screen happens later, in setApply(SidBean).
            case R.id.tv_right_base_activity:
                Log.d(TAG, "onClick: "+mReq.getPicList().toString());
                mReq.setStep(3);
                basePresenter.apply(mReq);
                break;
        }
    }

    //选择拍照或相册
    private void pic() {
        // The order of these entries must match the listener below, where position 0 is 拍照 and
        // position 1 is 相册.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the picker in camera mode through the "TAKE" extra. Position 1
                // limits selection to one image and opens the album grid.
                switch (position){
                    case 0:
                        Intent camera = new Intent(MerCertification2Activity.this, ImageGridActivity.class);
                        camera.putExtra("TAKE",true);
                        startActivityForResult(camera, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(MerCertification2Activity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, list);
    }

    //底部弹出框
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is shown only while the activity is not finishing, so no window opens on a
        // closing screen. It is returned in both cases.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle1, listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry data are handled. A cancelled picker or any other request
        // code does nothing here.
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null){
                try {
                    // Only the first picked image is used. Types 1 and 2 go to idCard as the front
                    // (false) and the back (true), type 4 goes to licese, and every other type
                    // goes to base. An IOException while reading the image stops the upload
                    // without any presenter call.
                    Bitmap bitmapFormUri = CameraUtil.getBitmapFormUri(this, images.get(0).uri);
                    String base64 = FileUtil.bitmapToBase64(bitmapFormUri);
                    if(type == 1){
                        basePresenter.idCard(base64,false);
                    }else if(type == 2){
                        basePresenter.idCard(base64,true);
                    }else if(type==4){

                        basePresenter.licese(base64,false);
                    }else{
                        basePresenter.base(base64,false);
                    }
                } catch (IOException exception) {
                }
            }
        }

    }

    @Override
    public void setIdCard(IdCardBean idCardBean) {
        // Type 1 is the front (imgType 3, shown in mIv_c). Any other type is treated as the back
        // (imgType 4, shown in mIv_c1).
        String url = idCardBean.getUrl();
        if(type == 1){
            // Any earlier entry of this image type is dropped before the new one is added.
            removePic(3);
            GlideUtil.loadImg(this,mIv_c,url);
            //添加到集合中
            MerApplyReq.PicListBean bean = new MerApplyReq.PicListBean(3, url);
            mPicList.add(bean);
        }else {
            removePic(4);
            GlideUtil.loadImg(this,mIv_c1,url);
            MerApplyReq.PicListBean bean = new MerApplyReq.PicListBean(4, url);
            mPicList.add(bean);
        }
    }

    /**
     * These contract callbacks have no work on this screen and are left empty.
     */
    @Override
    public void setbankCard(BankRecogBean bankRecogBean) {
    }

    /**
     * Handles plain uploads. Types 3, 5, 6 and 7 replace imgType 5, 7, 8 and 9 and draw into
     * mIv_c2, mIv_c4, mIv_c5 and mIv_c6. Type 4 results arrive through setLicese instead, and
     * types 1 and 2 only log here.
     */
    @Override
    public void setData(UrlBean bean) {
        Log.d(TAG, "url: "+bean.getUrl());
        if(type == 3){
            removePic(5);
            GlideUtil.loadImg(this,mIv_c2,bean.getUrl());
            //添加到集合中
            MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(5, bean.getUrl());
            mPicList.add(beans);
        }else if(type == 4){
            GlideUtil.loadImg(this,mIv_c3,bean.getUrl());
            MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(6, bean.getUrl());
            mPicList.add(beans);
        }else if(type == 5){
            removePic(7);
            GlideUtil.loadImg(this,mIv_c4,bean.getUrl());
            MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(7, bean.getUrl());
            mPicList.add(beans);
        }else if(type == 6){
            removePic(8);
            GlideUtil.loadImg(this,mIv_c5,bean.getUrl());
            MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(8, bean.getUrl());
            mPicList.add(beans);
        }else if(type == 7){
            removePic(9);
            GlideUtil.loadImg(this,mIv_c6,bean.getUrl());
            MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(9, bean.getUrl());
            mPicList.add(beans);
        }
    }

    @Override
    public void setReal(ShirenBean bean) {

    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {

    }

    /**
     * Opens the SN step, putting the request and the edit flag into the intent.
     */
    @Override
    public void setApply(SidBean bean) {

        Intent intent = new Intent(this, MerCertification3Activity.class);
        intent.putExtra("req",mReq);
        intent.putExtra("isEdit",mIsEdit);
        startActivity(intent);
    }

    @Override
    public void setMerApply(MerApplyReq merApplyReq) {

    }

    @Override
    public void setApply(EmptyBean bean) {

    }

    /**
     * Replaces imgType 6 and shows it in mIv_c3, the slot whose tap sets type 4.
     */
    @Override
    public void setLicese(LiceseBean bean) {
        removePic(6);
        GlideUtil.loadImg(this,mIv_c3,bean.getUrl());
        MerApplyReq.PicListBean beans = new MerApplyReq.PicListBean(6, bean.getUrl());
        mPicList.add(beans);
    }

    /**
     * Deletes every entry with the given imgType. Walking from the end keeps the remaining indices
     * valid after each remove. For example, with types [3,5,5] and imgType 5, it removes index 2,
     * then index 1, leaving [3].
     */
    private void removePic(int imgType) {
        for (int i = mPicList.size() - 1; i >= 0; i--) {
            if (mPicList.get(i).getImgType() == imgType) {
                mPicList.remove(i);
            }
        }
    }


    private Uri mImageUri;
    private Uri mImageUri1;
    /**
     * Launches the system camera to write into FileUtil.getSaveFile. From API 24 the file is
     * shared through the app's FileProvider content URI with write permission, because plain file
     * URIs can no longer be passed to another app. Older versions use Uri.fromFile.
     */
    private void gotoCaptureRaw() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MerCertification2Activity.this, "com.dorrinix.hkrt.sharebenifit.fileprovider", FileUtil.getSaveFile(this)));
        }else{
            Uri fromFile = Uri.fromFile(FileUtil.getSaveFile(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
        }

        startActivityForResult(intent, TAKE_PICTURE);
    }
}
