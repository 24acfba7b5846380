/*
 * An edit-or-create form for a delivery address. The Intent's "type" extra picks the mode: 0 loads
 * the address named by "addressId" through the presenter and shows a delete icon, and any other
 * value starts with blank fields. The area field opens CityActivity for a result, and the picked
 * code is kept in mAreaId. Save validates the inputs and sends them with mAddressId to addAddress.
 * Presenter callbacks close the screen with result 10 plus the saved address after a save, or with
 * 89 after a delete; AdressListActivity checks both codes.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.AddressBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AddAdressContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AddAdressPresenter;

/**
 * 添加、删除、修改地址
 */
public class AddAdressActivity extends BaseMvpActivity<AddAdressPresenter> implements AddAdressContact.IView {


    private AlertDialog.Builder mBuilder;
    private int mType;
    private TextView mEd3;
    private CheckBox mCb;
    /**
     * Stays 0 in create mode, so addAddress receives 0 as the address id when adding.
     */
    private int mAddressId;
    private EditText mEd4;
    private EditText mEd;
    private EditText mEd1;
    private EditText mEd2;
    /**
     * Area code of the chosen region, filled from the CityActivity result or from the loaded
     * detail. It stays 0 if neither happens before saving.
     */
    private int mAreaId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_adress;
    }

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getIntent().getIntExtra("type", 0);
        initToolbar(true, true, true);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        mEd = (EditText) findViewById(R.id.ed);
        mEd1 = (EditText) findViewById(R.id.ed1);
        mEd2 = (EditText) findViewById(R.id.ed2);
        mEd3 = (TextView) findViewById(R.id.ed3);
        mEd4 = (EditText) findViewById(R.id.ed4);
        mCb = (CheckBox) findViewById(R.id.cb);

        if (mType == 0) {
            //修改
            setTitles("修改地址");


            // A missing extra defaults to 0, and that 0 is then requested from the presenter like
            // any other id.
            mAddressId = getIntent().getIntExtra("addressId", 0);
            basePresenter.addressDetail(mAddressId);
            TextView inflate = (TextView) findViewById(R.id.tv_right_base_activity);
            // Puts the delete icon on the toolbar's right text view. Clicking that view opens the
            // delete confirmation.
            inflate.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_delete), null, null, null);
            inflate.setCompoundDrawablePadding(4);

        } else {
            //新增

            setTitles("新增地址");
            mEd.setText("");
            mEd1.setText("");
            mEd2.setText("");
            mEd3.setText("");
            mEd4.setText("");
        }

        setOnClick(R.id.ed3, R.id.tv_com,R.id.tv_right_base_activity,R.id.toolbar_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ed3:
                Intent intent = new Intent(this, CityActivity.class);
                // Request code 1 is matched in onActivityResult together with result code 3.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_com:
                String trim = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showTipMsg("请输入收件人名字");
                    return;
                }
                String trim1 = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    showTipMsg("请输入收件人电话");
                    return;
                }

                // Only the length is checked after trimming. A 10-digit entry is refused, while
                // any 11 characters pass.
                if (trim1.length() != 11) {
                    showTipMsg("手机号格式不正确");
                    return;
                }

                // The postcode is optional and is sent even when empty.
                String trim2 = mEd2.getText().toString().trim();
                String trim4 = mEd4.getText().toString().trim();
                if (TextUtils.isEmpty(trim4)) {
                    showTipMsg("请输入详细地址");
                    return;
                }

                // Argument order is area id, detail text, address id, default flag, phone,
                // postcode, name.
                basePresenter.addAddress(mAreaId,  trim4, mAddressId, mCb.isChecked(), trim1,  trim2,trim);

                break;

            case R.id.tv_right_base_activity:

                mBuilder = new AlertDialog.Builder(this);

                mBuilder.setMessage("确定删除该地址吗？");
                mBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        basePresenter.deleteAddress(mAddressId);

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
                break;

                default:
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the CityActivity pick is accepted, as request 1 with result code 3; other result
        // codes leave the area field unchanged.
        if (requestCode == 1 && resultCode == 3) {
            MyAreaBean.ListBean data1 = (MyAreaBean.ListBean) data.getSerializableExtra("data");

            mEd3.setText(data1.getName());
            // The code must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            mAreaId = Integer.parseInt(data1.getCode());

        }

    }

    @Override
    public void setData(AddressListBean.ListBean data) {
        showTipMsg(data.getMsg());
        Intent intent = new Intent();
        intent.putExtra("address",  data);
        // Result 10 with the saved address under "address" makes the list screen reload.
        setResult(10, intent);
        finish();
    }

    @Override
    public void setAddressDetail(AddressBean data) {
        mEd.setText(data.getReceiveName());
        mEd1.setText(data.getMobile());
        mEd2.setText(data.getPostCode());
        mEd3.setText(data.getAreaText());
        mEd4.setText(data.getDetailAddress());
        mCb.setChecked(data.isIsDefault());
        // Restoring mAreaId here lets an edit be saved without picking the area again.
        mAreaId = Integer.parseInt(data.getAreaId());
    }

    @Override
    public void setDelete(NoDataBean data) {
        showTipMsg(data.getMsg());
        Intent intent = new Intent();
        // Result 89 carries no data; the list screen uses it to remove the row it opened for
        // editing.
        setResult(89, intent);
        finish();
    }
}
