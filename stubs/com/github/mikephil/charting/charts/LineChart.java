// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A line chart: each data set is drawn as a polyline scaled to the view, with y labels on the
 * left, x labels from the x axis formatter, and the marker at the touched entry.
 */
public class LineChart extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private Highlight highlight;
    private Entry highlighted;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    // Value ranges and content area of the last drawing, used to map values to pixels.
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
    }

    /**
     * Drops the data, so the "no data" text shows.
     */
    public void clear() {
        setData(null);
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean dragEnabled) {
        // Unlike MPAndroidChart, which pans a zoomed chart by dragging, this stub has no panning:
        // the flag only decides whether a touch stops the parent view from intercepting later
        // events.
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        // Stored but never read: this stub has no pinch or double-tap zoom, unlike MPAndroidChart,
        // which scales the chart by gestures while this is on.
        this.scaleEnabled = scaleEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            super.onDraw(canvas);
            return;
        }
        computeBounds();
        float textHeight = textPaint.getTextSize();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.LTGRAY);
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.LTGRAY);
        }
        // Y labels and horizontal grid lines.
        int yCount = Math.max(axisLeft.getLabelCount(), 2);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yCount; i++) {
            float value = yMin + (yMax - yMin) * i / (yCount - 1);
            float y = py(value);
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(value), left - 4 * density, y + textHeight / 3, textPaint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, linePaint);
            }
        }
        // X labels, a step of whole granularities apart, and vertical grid lines.
        if (xAxis.isEnabled()) {
            float step = (xMax - xMin) / Math.max(xAxis.getLabelCount() - 1, 1);
            if (xAxis.getGranularity() > 0) {
                step = Math.max(xAxis.getGranularity(), (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity());
            }
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float labelY = atBottom ? bottom + textHeight + 4 * density : top - 4 * density;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float value = xMin; value <= xMax + step / 1000; value += step) {
                String label = xAxis.getFormattedLabel(value);
                float x = px(value);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = textPaint.measureText(label) / 2;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                canvas.drawText(label, x, labelY, textPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px(value), top, px(value), bottom, linePaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                float y = atBottom ? bottom : top;
                canvas.drawLine(left, y, right, y, linePaint);
            }
        }
        // The lines, their circles and values.
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            int[] colors = set.getCircleColors();
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float r = set.getCircleRadius() * density;
                linePaint.setColor(colors.length == 0 ? set.getColor() : colors[i % colors.length]);
                canvas.drawCircle(px(e.getX()), py(e.getY()), r, linePaint);
                linePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), r / 2, linePaint);
                if (set.isDrawValuesEnabled()) {
                    // Values are labelled with the left axis formatter here, whereas
                    // MPAndroidChart labels them with the data set's own value formatter.
                    canvas.drawText(axisLeft.getFormattedLabel(e.getY()), px(e.getX()), py(e.getY()) - r - 2 * density, textPaint);
                }
            }
        }
        // The touched entry: cross lines and the marker.
        if (highlighted != null) {
            float x = px(highlighted.getX());
            float y = py(highlighted.getY());
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(density);
            linePaint.setColor(data.getDataSets().get(highlight.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(x, top, x, bottom, linePaint);
            canvas.drawLine(left, y, right, y, linePaint);
            if (marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, x, y);
            }
        }
        drawDescription(canvas);
    }

    /**
     * Finds the value ranges of all entries and the content area left after the labels.
     */
    private void computeBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMin -= 1;
            xMax += 1;
        }
        float pad = 8 * density;
        float textHeight = textPaint.getTextSize();
        float labelWidth = Math.max(textPaint.measureText(axisLeft.getFormattedLabel(yMax)),
                textPaint.measureText(axisLeft.getFormattedLabel(yMin)));
        left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + pad : pad);
        // An enabled right axis only reserves label width in this stub; unlike MPAndroidChart, it
        // draws no right-axis labels or grid lines.
        right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth + pad : pad);
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        top = getPaddingTop() + pad + (atBottom ? 0 : textHeight + pad);
        bottom = getHeight() - getPaddingBottom() - pad - (atBottom ? textHeight + pad : 0);
    }

    /**
     * A touch highlights the entry nearest to it and shows the marker there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || data == null || data.getEntryCount() == 0 || right <= left) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            List<LineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    float distance = Math.abs(px(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        highlighted = e;
                        highlight = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            if (dragEnabled && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
