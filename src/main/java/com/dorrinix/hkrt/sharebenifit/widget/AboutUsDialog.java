package com.dorrinix.hkrt.sharebenifit.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking the withdrawal bank card: a tap on a card closes it and reports its
 * position; the last entry, "添加银行卡", reports -1 and leaves the dialog open.
 */
public class AboutUsDialog extends BottomListDialog {

    /**
     * Told the position of the picked card, or -1 for "add a card".
     */
    public interface SelectDialogListener {
        void onItemClick(int position);
    }

    public AboutUsDialog(Activity activity, int theme, final SelectDialogListener listener, List<CardListBean> cards) {
        // A highlight of -1 matches no row, so every card shows in the normal colour.
        super(activity, theme, labels(cards), -1);
        setTitleText("选择到账银行卡");
        // Inflated with the list as parent but not attached, so the footer gets list layout
        // params.
        TextView add = (TextView) getLayoutInflater().inflate(R.layout.widget_list_item, mListView, false);
        add.setText("+ 添加银行卡");
        add.setTextColor(0xFF1E6FE8);
        // The footer sits at position cards.size(), after the last card, which is why the listener
        // reports it as -1.
        mListView.addFooterView(add);
        final int cardCount = cards.size();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= cardCount) {
                    listener.onItemClick(-1);
                } else {
                    // Dismissed before the listener runs, so the listener may open another dialog.
                    dismiss();
                    listener.onItemClick(position);
                }
            }
        });
    }

    private static List<String> labels(List<CardListBean> cards) {
        List<String> texts = new ArrayList<>();
        for (CardListBean card : cards) {
            texts.add(card.getBankName() + "  " + card.getBankCardNo());
        }
        return texts;
    }
}
