/*
 * Letters come from setLetters. onDraw and onTouchEvent compute the same slot layout: the height
 * is split evenly, each slot is capped at 1.6 times the text size, and the block is centred
 * vertically. That shared layout is why a touch maps to the letter drawn under it. mChoose keeps
 * the highlighted index from one touch event to the next and goes back to -1 when the gesture ends
 * or the letters change.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of letters. Touching or sliding over it reports the letter under the finger
 * with isTouch true; lifting the finger reports the last letter again with isTouch false. The
 * letter under the finger is drawn in the highlight color.
 */
public class SideBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.parseColor("#666666");
    private final int mSelectColor = Color.parseColor("#5D9EFC");

    private String[] mLetters = new String[0];
    /**
     * -1 means no letter is highlighted.
     */
    private int mChoose = -1;
    private OnTouchLetterChangeListenner mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 follow the user's font scale, as sp units do.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        // A null array becomes an empty one, so the length checks need no null test. The selection
        // is reset because an index into the old array may be out of range for the new one.
        mLetters = letters == null ? new String[0] : letters;
        mChoose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.length == 0) {
            return;
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The cap stops letters from spreading across a tall bar. With 26 letters and 36px text,
        // an 800px bar gives min(30.8, 57.6) = 30.8. A 2000px bar gives 57.6, a block about 1498
        // tall, and a top offset of about 251.
        float itemHeight = Math.min(height / mLetters.length, mPaint.getTextSize() * 1.6f);
        float top = getPaddingTop() + (height - itemHeight * mLetters.length) / 2f;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectColor : mTextColor);
            float centerY = top + itemHeight * i + itemHeight / 2f;
            // drawText takes a baseline, and subtracting half of ascent plus descent puts the
            // glyph's vertical middle on centerY.
            canvas.drawText(mLetters[i], x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return super.onTouchEvent(event);
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // This must match onDraw exactly; otherwise the letter reported would not be the one drawn
        // under the finger.
        float itemHeight = Math.min(height / mLetters.length, mPaint.getTextSize() * 1.6f);
        float top = getPaddingTop() + (height - itemHeight * mLetters.length) / 2f;
        int index = (int) ((event.getY() - top) / itemHeight);
        // Touches above the first slot or below the last are clamped onto the end letters.
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the finger enters a different slot, not on every
                // move.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onTouchLetterChange(true, mLetters[index]);
                    }
                }
                // Returning true for DOWN is what keeps the MOVE and UP events of the gesture
                // coming.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If no slot was ever chosen, the listener gets null for the letter.
                String letter = mChoose >= 0 ? mLetters[mChoose] : null;
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchLetterChange(false, letter);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouch, String letter);
    }
}
