/*
 * Draws a ring gauge that fits a square inside the padded content box. Its size, stroke width and
 * bounds are worked out again on each onDraw. setMax and setProgress only store the value and call
 * invalidate, so the ratio is clamped at draw time, not when it is set. Both arcs use one shared
 * paint, which gets its color just before each draw.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey 270-degree arc open at the bottom, with a blue arc over it for
 * progress / max. Progress above max is drawn full, and a max of 0 or less draws no blue arc.
 */
public class RxArcProgress extends View {

    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so starting at 135 and sweeping 270
     * ends at 45, which leaves the 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBgColor = Color.parseColor("#E8EEF8");
    private final int mProgressColor = Color.parseColor("#5D9EFC");

    private double mMax = 100;
    private double mProgress = 0;

    public RxArcProgress(Context context) {
        this(context, null);
    }

    public RxArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public double getMax() {
        return mMax;
    }

    public void setMax(double max) {
        mMax = max;
        invalidate();
    }

    public double getProgress() {
        return mProgress;
    }

    public void setProgress(double progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // The stroke is one twelfth of the smaller side; for example, 120px of content gives a
        // 10px ring.
        float stroke = size / 12f;
        mPaint.setStrokeWidth(stroke);
        // A stroke is centred on its path, so the oval is inset by half the stroke on each side to
        // stop the outer half being cut off. For example, 200x120 content gives size 120 and
        // stroke 10, so left is paddingLeft + 40 + 5 and the oval is 110 wide.
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);

        mPaint.setColor(mBgColor);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);

        // These checks avoid dividing by a zero or negative max and skip a zero or negative sweep.
        // For example, progress 150 with max 100 gives a ratio of 1 and a full 270 sweep.
        if (mMax > 0 && mProgress > 0) {
            double ratio = Math.min(mProgress / mMax, 1d);
            mPaint.setColor(mProgressColor);
            canvas.drawArc(mRect, START_ANGLE, (float) (SWEEP_ANGLE * ratio), false, mPaint);
        }
    }
}
