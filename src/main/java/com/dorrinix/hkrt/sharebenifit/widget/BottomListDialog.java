/*
 * Builds a bottom-anchored, full-width dialog from widget_list_dialog: a list of the given texts
 * in widget_list_item rows, one position tinted blue and the rest dark grey, and a cancel view
 * that dismisses. The title row appears only when a subclass calls setTitleText, and item clicks
 * are left to subclasses such as AboutUsDialog.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;

import java.util.List;

/**
 * Base of the bottom list dialogs: a list of texts, an optional title and a cancel entry.
 */
abstract class BottomListDialog extends Dialog {

    /**
     * Protected so subclasses can add footers and their own click listener.
     */
    protected final ListView mListView;

    BottomListDialog(Activity activity, int theme, List<String> texts, final int highlight) {
        super(activity, theme);
        setContentView(R.layout.widget_list_dialog);
        Window window = getWindow();
        // The window may be null, and placement and width are then skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        mListView = findViewById(R.id.widget_list);
        mListView.setAdapter(new ArrayAdapter<String>(activity, R.layout.widget_list_item, R.id.widget_list_text, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Set on every bind because rows are recycled; a highlight of -1, as AboutUsDialog
                // passes, matches no row, so all rows stay grey.
                view.setTextColor(position == highlight ? 0xFF1E6FE8 : 0xFF333333);
                return view;
            }
        });
        findViewById(R.id.widget_list_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected void setTitleText(String title) {
        TextView tv = findViewById(R.id.widget_list_title);
        tv.setText(title);
        tv.setVisibility(View.VISIBLE);
    }
}
