package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Letter headers for a RecyclerView grouped by first letter: the map gives the position of each
 * group's first row and its title; a bar is drawn above that row, and the current group's bar
 * stays floating at the top, pushed up by the next one.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> mHeaderList;
    private final int mBarHeight;
    private final int mTextLeft;
    private final Paint mBarPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headerList) {
        mHeaderList = headerList;
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp and 16dp converted to pixels and truncated: at density 2.75 the bar is 77px high.
        mBarHeight = (int) (28 * density);
        mTextLeft = (int) (16 * density);
        mBarPaint.setColor(0xFFF2F2F2);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group starts get space above them, and onDraw fills that space. NO_POSITION (-1)
        // gets no space unless the map has the key -1.
        outRect.set(0, mHeaderList.containsKey(position) ? mBarHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = mHeaderList.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                // The bar fills the gap that getItemOffsets left directly above this row.
                int top = child.getTop() - mBarHeight;
                drawBar(c, parent, title, top);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // titleOf is used rather than a map lookup, because the top visible row is usually inside
        // a group and not at its start. A position before every group start draws no floating bar.
        String title = titleOf(position);
        if (title == null) {
            return;
        }
        // Pinned to the top edge unless the next bar pushes it.
        int top = 0;
        // The next group's bar pushes the floating one up when it reaches it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && mHeaderList.containsKey(childPosition)) {
                int nextBarTop = child.getTop() - mBarHeight;
                // With a 77px bar and the next group's row at top 120, its bar starts at 43. The
                // floating bar is then drawn from -34 to 43 and ends where the next bar begins.
                if (nextBarTop < mBarHeight) {
                    top = nextBarTop - mBarHeight;
                }
                // Only the nearest later group start can push the floating bar.
                break;
            }
        }
        drawBar(c, parent, title, top);
    }

    /**
     * The title of the group holding the position: the one of the nearest group start at or
     * before it.
     */
    private String titleOf(int position) {
        // Scans every entry, so the map may come in any order, such as a HashMap's.
        String title = null;
        int start = -1;
        for (Map.Entry<Integer, String> entry : mHeaderList.entrySet()) {
            if (entry.getKey() <= position && entry.getKey() > start) {
                start = entry.getKey();
                title = entry.getValue();
            }
        }
        return title;
    }

    private void drawBar(Canvas c, RecyclerView parent, String title, int top) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mBarHeight, mBarPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline centres the text's full
        // height within the bar.
        float baseline = top + (mBarHeight - fm.bottom - fm.top) / 2;
        c.drawText(title, parent.getPaddingLeft() + mTextLeft, baseline, mTextPaint);
    }
}
