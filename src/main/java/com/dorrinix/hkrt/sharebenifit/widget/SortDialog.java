/*
 * Maps each Dict.ListBean to its description and hands those texts and the selected position to
 * BottomListDialog. Taps are reported by position only.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.dorrinix.hkrt.sharebenifit.bean.Dict;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing the sort orders by description, the current one highlighted; a tap
 * closes it and reports the position.
 */
public class SortDialog extends BottomListDialog {

    /**
     * Told the position of the picked order.
     */
    public interface SelectDialogListener {
        void onItemClick(int position);
    }

    public SortDialog(Activity activity, int theme, SelectDialogListener listener, List<Dict.ListBean> items) {
        // Passes -1 as the selected position when the caller gives none.
        this(activity, theme, listener, items, -1);
    }

    public SortDialog(Activity activity, int theme, final SelectDialogListener listener,
                      List<Dict.ListBean> items, int selectPos) {
        // descriptions is static because it runs as an argument to super, before the instance
        // exists.
        super(activity, theme, descriptions(items), selectPos);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Texts keep the items' order, so a reported position also indexes the caller's items list.
     */
    private static List<String> descriptions(List<Dict.ListBean> items) {
        List<String> texts = new ArrayList<>();
        for (Dict.ListBean item : items) {
            texts.add(item.getCodeDesc());
        }
        return texts;
    }
}
