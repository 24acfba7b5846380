/*
 * Two overloads, one for text and one for a string resource id, each show a short toast.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import android.widget.Toast;

import com.dorrinix.hkrt.sharebenifit.base.MyApplication;

/**
 * Short toasts shown with the application context.
 */
public class ToastUtils {

    public static void showTipMsg(String msg) {
        // Needs MyApplication.mContext to be set before the first call.
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTipMsg(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
