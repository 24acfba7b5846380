/*
 * Callbacks a presenter can call on its view to handle an expired token, send the user to login,
 * toggle loading indicators, show tip text or an int message, and close the screen.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import android.content.Context;

/**
 * view 基类
 */

public interface BaseView {
    void invalidToken();
    void goLogin(Context context);

    void showLoading();
    void hideLoading();

    void showTipMsg(String msg);
    void showTipMsg(int msg);
    void showNet();
    void showEditDefRateDialog();
    void myFinish();
    void showWxLoading();
    void showTestMsg();


}
