package com.dorrinix.hkrt.sharebenifit.listen;

/**
 * 弹框隐藏的回调
 */
public interface OnDismissListener {

    /**
     * 弹框隐藏的回调
     */
    void onDismiss(Object o);
}
