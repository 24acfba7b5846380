package com.dorrinix.hkrt.sharebenifit.doubledatepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts from a WheelAdapter: the middle row is the current item, dragging
 * up or down moves it, and the changing listeners hear every move.
 */
public class WheelView extends View {

    /**
     * Rows shown at rest. onMeasure asks for this many row heights, e.g. 5 × 32dp = 160dp.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    /** How far the rows are dragged from their rest place, in pixels; down is positive. */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 32dp per row, truncated to whole pixels: 96 px at density 3, and 48 px at density 1.5.
        mItemHeight = (int) (32 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font size setting, not only the screen
        // density.
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(0xFFDDDDDD);
        // At least one pixel, so the divider lines still show at densities below 1.
        mLinePaint.setStrokeWidth(Math.max(1, density));
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the items; the current index is kept when it still fits, else moved to the last item,
     * without telling the listeners.
     */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // With no adapter or an empty one, count() is 0 and min gives -1, which max lifts to 0.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the index (kept within the items) and tells the listeners when it changes.
     */
    public void setCurrentItem(int index) {
        index = Math.max(0, Math.min(index, count() - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            // The loop runs over a copy, so a listener may add listeners without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // One extra row past each visible edge (3 per side), so the row sliding in during a drag
        // of up to half a row is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            float rowCenter = centerY + i * mItemHeight + mOffset;
            mTextPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // ascent is negative, so subtracting the mean of ascent and descent puts the text's
            // vertical middle on rowCenter.
            canvas.drawText(mAdapter.getItem(index), getWidth() / 2f, rowCenter - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it has started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Each half row dragged past the middle makes the neighbouring item current.
                while (mOffset > mItemHeight / 2f && mCurrentItem > 0) {
                    mOffset -= mItemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mOffset < -mItemHeight / 2f && mCurrentItem < count() - 1) {
                    mOffset += mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                // At the first or last item the loops stop early, so dragging past the end shifts
                // the rows by at most half a row.
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mOffset, mItemHeight / 2f));
                invalidate();
                break;
            // Also taken for ACTION_CANCEL and for extra-pointer actions, so any of these resets
            // the offset.
            default:
                // On release the current item settles in the middle.
                mOffset = 0;
                invalidate();
                break;
        }
        // Always consuming ACTION_DOWN makes this view the target of the later MOVE events.
        return true;
    }
}
