/*
 * ViewPager adapter that shows one card page per CardItem and exposes the live CardView of each
 * page through the card interface. addCardItem keeps mData and mViews the same length, holding a
 * null view slot until instantiateItem inflates the page and fills it, and destroyItem sets the
 * slot back to null. Position 2 uses a second layout with two counters, and bind writes fixed
 * titles chosen by position. A tap on a page is forwarded with that page's position to the
 * registered Clicklisten.
 */
package com.dorrinix.hkrt.sharebenifit.card;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrinix.hkrt.sharebenifit.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardItem> mData;
    /**
     * Indexed by page position like mData; a slot stays null while its page is not instantiated.
     */
    private List<CardView> mViews;
    /**
     * Zero until the first page is instantiated, then set from that page's card elevation.
     */
    private float mBaseElevation;
    private Clicklisten mClicklisten;

    private String mString;
    private String mString1;
    private String mString2;
    private String mString3;
    private String mString4;
    private String mString5;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        // The null placeholder keeps mViews.set(position, ...) in instantiateItem within bounds.
        mViews.add(null);
        mData.add(item);
    }

    public void clear() {
        mViews.clear();
        mData.clear();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Gives null for a page that is not currently instantiated.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // String concatenation turns a null title into the text "null" instead of returning null.
        return mData.get(position).getTitle() + "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view;
        // Position 2 gets the second layout, whose extra titleTextView1 and contentTextView1 views
        // bind fills.
        if (position != 2) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.adapter, container, false);
        } else {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.adapter2, container, false);
        }
        // The view is added to the container and returned as the page key, which isViewFromObject
        // compares by identity.
        container.addView(view);
        bind(mData.get(position), view, position);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Only the first card sets the base elevation; while it is still 0, the next page's card
        // elevation is read instead.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The maximum is the base times 2, so a base of 3 gives 6.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from returning a view that has left the container.
        mViews.set(position, null);
    }

    /**
     * Writes the page title by position and shows the item's main text in contentTextView; the
     * else branch, taken for every position other than 0 and 1, also fills titleTextView1 and
     * contentTextView1 with the secondary text.
     */
    private void bind(CardItem item, View view, final int position) {
        TextView titleTextView;
        TextView contentTextView;
        if (position == 1) {
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            titleTextView.setText("今日交易分润(元)");
        } else if (position == 0) {
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            titleTextView.setText("今日交易金额（元）");
        } else {
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            TextView titleTextView1 = (TextView) view.findViewById(R.id.titleTextView1);
            titleTextView.setText("今日激活总数(台)");
            titleTextView1.setText("今日直推激活（台）");
            contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            TextView contentTextView1 = (TextView) view.findViewById(R.id.contentTextView1);
            contentTextView1.setText(item.getTextResource1());
        }

        String text = item.getText();
        // A main text that contains a dot has its last two characters drawn at 18dp, so in 12.50
        // the 50 is drawn smaller.
        boolean contains = text.contains(".");
        item.getTextResource1();
        if (contains) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);//第二个参数boolean dip,如果为true,表示前面的字体大小单位为dip,否则为像素
            spannableStringBuilder.setSpan(span, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTextView.setText(spannableStringBuilder);
        } else {
            contentTextView.setText(text);

        }
        // position is final so the anonymous listener can capture it; a tap does nothing until
        // setOnClickListen has registered a listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClicklisten != null) {
                    mClicklisten.onClick(position);
                }

            }
        });
    }

    private void setMyData(String mString, String mString1, String mString2, String mString3, String mString4, String mString5) {
        this.mString = mString;
        this.mString1 = mString1;
        this.mString2 = mString2;
        this.mString3 = mString3;
        this.mString4 = mString4;
        this.mString5 = mString5;
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnClickListen(Clicklisten clicklisten) {
        this.mClicklisten = clicklisten;
    }

    /**
     * Callback that receives the position of the tapped page.
     */
    public interface Clicklisten {
        void onClick(int position);
    }
}
