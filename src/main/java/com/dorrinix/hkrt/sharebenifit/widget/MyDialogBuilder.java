package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;

import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;

import java.util.List;

/**
 * Builds a MyDialogView: the layout, its listeners and the channel list it offers.
 */
public class MyDialogBuilder {

    private final Context mContext;
    private int mLayoutRes;
    private CustomListener mCustomListener;
    private ComListener mComListener;
    private List<Dict.ListBean> mData;

    public MyDialogBuilder(Context context) {
        mContext = context;
    }

    /**
     * The layout of the dialog (holding pop_recyclerview, tv_comfirm and tv_close); customListener
     * gets the inflated layout, comListener the confirmed choice.
     */
    public MyDialogBuilder setLayoutRes(int layoutRes, CustomListener customListener, ComListener comListener) {
        // comListener is needed whenever the layout has tv_comfirm, because MyDialogView calls it
        // without a null check.
        mLayoutRes = layoutRes;
        mCustomListener = customListener;
        mComListener = comListener;
        return this;
    }

    /**
     * The choices; the one whose select flag is set starts selected.
     */
    public MyDialogBuilder setData(List<Dict.ListBean> data) {
        // null gives an empty grid. The list is handed over as is, so taps in the dialog change
        // these beans' select flags.
        mData = data;
        return this;
    }

    /**
     * Each call builds a new dialog from the current settings.
     */
    public MyDialogView builder() {
        return new MyDialogView(mContext, mLayoutRes, mCustomListener, mComListener, mData);
    }
}
