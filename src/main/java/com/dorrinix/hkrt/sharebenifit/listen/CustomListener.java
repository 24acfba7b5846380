/*
 * Callback that receives the clicked view together with a string tag.
 */
package com.dorrinix.hkrt.sharebenifit.listen;

import android.view.View;

/**
 * 自定义布局的点击事件
 */
public interface CustomListener {

    void customLayout(View v, String tag);
}
