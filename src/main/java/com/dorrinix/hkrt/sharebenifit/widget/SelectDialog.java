package com.dorrinix.hkrt.sharebenifit.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Bottom dialog listing names (e.g. "拍照", "相册"); a tap closes it and reports the position.
 */
public class SelectDialog extends BottomListDialog {

    /**
     * Told which name was tapped.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme, names, -1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the listener always finds
                // it closed.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
