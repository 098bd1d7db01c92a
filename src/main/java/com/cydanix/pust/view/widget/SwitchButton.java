/*
 * The only state is mChecked. onDraw paints from it and from isEnabled, so every state change ends
 * in invalidate. A tap goes performClick, then toggle, then setChecked. setChecked is the one
 * method that changes the state and notifies the listener.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch drawn as a rounded track with a round thumb: blue track with the thumb on the right
 * when checked, grey track with the thumb on the left when not. A tap toggles it (when enabled)
 * before any click listener runs. setChecked reports a real change to the
 * OnCheckedChangeListener, whether it came from a tap or from code.
 */
public class SwitchButton extends View implements Checkable {

    private static final int DEFAULT_WIDTH_DP = 48;
    /**
     * This 48x28dp default is passed through resolveSize, which keeps it unless the parent's spec
     * is EXACTLY or an AT_MOST limit is smaller.
     */
    private static final int DEFAULT_HEIGHT_DP = 28;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mCheckedColor = Color.parseColor("#5D9EFC");
    private final int mUncheckedColor = Color.parseColor("#DDDDDD");

    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable makes touches turn into clicks, which reach performClick.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int h = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // A corner radius of half the height turns both ends of the track into semicircles.
        float radius = height / 2f;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? mCheckedColor : mUncheckedColor);
        if (!isEnabled()) {
            // This runs after setColor because setColor also sets the alpha. The later
            // setColor(WHITE) restores full alpha, so only the track is dimmed.
            mPaint.setAlpha(128);
        }
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The thumb is 8% of the height smaller than the track radius, leaving a rim. For example,
        // height 84 gives radius 42, inset 6.72 and thumb radius 35.28.
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        float cx = mChecked ? right - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    @Override
    public boolean performClick() {
        // Toggling before super means a click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the track picks up or drops the dimmed alpha.
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so there is no redraw and no callback.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
