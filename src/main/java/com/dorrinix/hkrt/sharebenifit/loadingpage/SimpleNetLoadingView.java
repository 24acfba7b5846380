/*
 * Supplies a plain text loading indicator. It is created on the first getView call and reused
 * after that, and show and hide only change its visibility.
 */
package com.dorrinix.hkrt.sharebenifit.loadingpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.base.MyApplication;

public class SimpleNetLoadingView implements INetLoadingView {

    private View mView;

    @Override
    public View getView(Context context) {
        if (mView == null) {
            // The context argument is not used here; the text view is built from
            // MyApplication.mContext instead.
            TextView textView = new TextView(MyApplication.mContext);
            textView.setText("加载中 。。。。。。。。。。。。。");
            mView = textView;
        }
        return mView;
    }

    @Override
    public void hide() {
        // Calls made before getView are ignored, because mView is still null.
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

}
