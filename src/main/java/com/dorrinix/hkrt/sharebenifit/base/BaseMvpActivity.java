/*
 * Base activity for presenter-backed screens: initView injects the presenter through the
 * subclass's initInject, attaches it to this activity and prepares two permission dialogs, and
 * onDestroy detaches it. The last permissions array reported to onRequestPermissionsResult is kept
 * so that one dialog can request it again with code 1 and the other can open the app's system
 * settings page. Returning from that page (NOT_NOTICE) requests the same array once more and
 * clears it.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import javax.inject.Inject;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    @Inject
    protected T basePresenter;
    private AlertDialog mDialog;
    private AlertDialog alertDialog;
    private String[] permissions;
    /**
     * Set to this activity in initView and cast back to Activity for the permission calls.
     */
    protected Context curContext;

    /**
     * Kept distinct from permission request code 1 and matched in onActivityResult.
     */
    private final static int NOT_NOTICE = 2;//跳转设置页的请求码

    @Override
    protected void initView() {
        super.initView();
        curContext = this;
        // Must run before the null check below, since it is what fills the injected basePresenter.
        initInject();
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(curContext);
        builder.setTitle("permission").setMessage("请允许申请权限以使用此功能").setPositiveButton("去允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // Uses the array saved by the most recent onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) curContext, permissions, 1);//继续申请权限
            }
        });
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        AlertDialog.Builder mybuilder = new AlertDialog.Builder(curContext);
        mybuilder.setTitle("permission").setMessage("请允许申请权限以使用此功能").setPositiveButton("去允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);  //跳转至该应用的系统设置界面 可以修改更多权限
                // The package-scheme URI points the settings screen at this app.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, NOT_NOTICE);//跳到操作权限的那一页，返回时再次申请权限

            }
        });
        mDialog = mybuilder.create();
        mDialog.setCanceledOnTouchOutside(false);  //点击外部不消失
    }

    protected abstract void initInject();

    @Override
    protected void onDestroy() {
        if (basePresenter != null) {
            basePresenter.detachView();
            basePresenter = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Saved before anything else, so both dialogs and myRequetPermission can request exactly
        // this set again.
        this.permissions = permissions;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity) curContext, permissions[i]);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOT_NOTICE) {
            myRequetPermission();//再次申请权限
        }
    }


    /**
     * 申请权限
     */
    private void myRequetPermission() {
        ActivityCompat.requestPermissions((Activity) curContext, permissions, 1);//继续申请权限
        // Cleared after the request, so the next onRequestPermissionsResult supplies the array
        // again.
        permissions = null;
    }
}
