/*
 * Draws a ring chart with a legend. setItems keeps a copy of the items, and each onDraw pass reads
 * that list twice. The first pass sums the values and sweeps one arc per item around a square at
 * the left. The second pass stacks one legend row per item to the right of the ring, each row with
 * a color square and its label and text. Slices and legend rows share each item's color, so they
 * match one to one.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cydanix.pust.mode.Util.disc.DataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart. Each DataItem is a slice sized by its value against the sum of all values, drawn
 * clockwise from the top in list order. A legend to the right of the ring lists each slice's color,
 * name and text. setItems replaces every slice and redraws.
 */
public class DiscView extends View {

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<DataItem> mItems = new ArrayList<>();

    public DiscView(Context context) {
        this(context, null);
    }

    public DiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A null list clears the chart; invalidate requests a fresh onDraw with the new items.
     */
    public void setItems(List<DataItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the view is laid out, or when padding leaves no room, nothing is drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The ring takes a square at the left, at most half the width.
        float size = Math.min(height, width / 2f);
        // The stroke is a fifth of the square, and the rect is inset by half a stroke, so the
        // ring's outer edge stays inside the square. With size 200 the stroke is 40 and the rect
        // is 160 wide, starting 20 pixels in.
        float stroke = size / 5f;
        mArcPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);

        float total = 0;
        for (DataItem item : mItems) {
            // Negative values count as zero, both here and in each sweep, so they get no slice.
            total += Math.max(item.getValue(), 0);
        }
        // Canvas angles start at 3 o'clock and run clockwise, so -90 is the top.
        float start = -90f;
        // When every value is zero or below, no arcs are drawn, but the legend still lists every
        // item.
        if (total > 0) {
            for (DataItem item : mItems) {
                // With values 1 and 3, the sweeps are 90 and 270 degrees.
                float sweep = 360f * Math.max(item.getValue(), 0) / total;
                mArcPaint.setColor(item.getColor());
                canvas.drawArc(mRect, start, sweep, false, mArcPaint);
                start += sweep;
            }
        }

        // Legend rows, vertically centred beside the ring.
        float density = getResources().getDisplayMetrics().density;
        // Each legend row is twice the text size tall. With many items, legendTop goes above the
        // top padding and the rows overflow the view.
        float rowHeight = mTextPaint.getTextSize() * 2f;
        float legendLeft = getPaddingLeft() + size + 16 * density;
        float legendTop = getPaddingTop() + (height - rowHeight * mItems.size()) / 2f;
        float square = mTextPaint.getTextSize() * 0.8f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mItems.size(); i++) {
            DataItem item = mItems.get(i);
            float centerY = legendTop + rowHeight * i + rowHeight / 2f;
            mFillPaint.setColor(item.getColor());
            canvas.drawRect(legendLeft, centerY - square / 2f, legendLeft + square, centerY + square / 2f, mFillPaint);
            // Two spaces separate the label from the text, and they are added only when a label is
            // present.
            String label = TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "  ";
            String text = TextUtils.isEmpty(item.getText()) ? "" : item.getText();
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label + text, legendLeft + square + 8 * density, baseline, mTextPaint);
        }
    }
}
