/*
 * Contract for an error view. It builds its View from a context, shows or hides it, and passes
 * retry clicks to a nested listener.
 */
package com.dorrinix.hkrt.sharebenifit.loadingpage;

import android.content.Context;
import android.view.View;

public interface INetErrorView {

    View getView(Context context);

    void show();

    void hide();

    void setRetryClickListener(OnRetryClickListener onRetryClickListener);

    public static interface OnRetryClickListener {
        public void onRetryClicked();

        View reT(View view);
    }

}
