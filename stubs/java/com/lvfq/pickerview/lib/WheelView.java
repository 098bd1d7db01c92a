// Stand-in for lvfq PickerView's WheelView: a vertical wheel of text items that the user drags or
// flings; it settles on the item nearest the centre line and reports it.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;

    /** Pixels scrolled from the current item towards the following items. */
    private float offsetY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    private final Scroller scroller;
    private int scrollerLastY;
    private int mode = MODE_IDLE;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16f);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        itemHeight = Math.max(fm.descent - fm.ascent, px) * 2.0f;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
        }
        this.currentItem = currentItem;
        offsetY = 0;
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Adapter index shown at current + delta, or -1 when there is none. */
    private int indexAt(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + delta;
        if (cyclic) {
            index %= count;
            if (index < 0) {
                index += count;
            }
            return index;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getItemsCount();
        float maxWidth = 0;
        for (int i = 0; i < count; i++) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int desiredWidth = (int) (maxWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        if (getItemsCount() == 0) {
            return;
        }
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - offsetY;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < itemHeight / 2f ? centerPaint : outerPaint;
            int alpha = (int) (255 * Math.max(0f, 1f - distance / (itemHeight * (half + 0.5f))));
            paint.setAlpha(alpha);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baselineShift, paint);
        }
        centerPaint.setAlpha(255);
        outerPaint.setAlpha(255);
    }

    /** Moves the wheel by dy pixels, stepping currentItem whenever an item crosses the centre. */
    private void scrollWheelBy(float dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        offsetY += dy;
        while (offsetY > itemHeight / 2f) {
            if (!cyclic && currentItem >= count - 1) {
                offsetY = Math.min(offsetY, 0f);
                scroller.forceFinished(true);
                break;
            }
            currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2f) {
            if (!cyclic && currentItem <= 0) {
                offsetY = Math.max(offsetY, 0f);
                scroller.forceFinished(true);
                break;
            }
            currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
            offsetY += itemHeight;
        }
        if (!cyclic) {
            if (currentItem >= count - 1 && offsetY > 0) {
                offsetY = 0;
            }
            if (currentItem <= 0 && offsetY < 0) {
                offsetY = 0;
            }
        }
        invalidate();
    }

    private void startSnap() {
        int distance = Math.round(-offsetY);
        if (distance == 0) {
            offsetY = 0;
            mode = MODE_IDLE;
            notifySelected();
            invalidate();
            return;
        }
        mode = MODE_SNAP;
        scrollerLastY = 0;
        scroller.startScroll(0, 0, 0, distance, 200);
        invalidate();
    }

    private void notifySelected() {
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollWheelBy(y - scrollerLastY);
            scrollerLastY = y;
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            startSnap();
        } else if (mode == MODE_SNAP) {
            offsetY = 0;
            mode = MODE_IDLE;
            notifySelected();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                mode = MODE_IDLE;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                scrollWheelBy(lastTouchY - y);
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    mode = MODE_FLING;
                    scrollerLastY = 0;
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0,
                            -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    float upY = event.getY();
                    if (Math.abs(offsetY) < 1f && event.getEventTime() - event.getDownTime()
                            < ViewConfiguration.getTapTimeout() * 2) {
                        // A tap above or below the centre moves the tapped row to the centre.
                        int rows = Math.round((upY - getHeight() / 2f) / itemHeight);
                        offsetY = -rows * itemHeight;
                        int count = getItemsCount();
                        int target = currentItem + rows;
                        if (!cyclic && (target < 0 || target >= count)) {
                            offsetY = 0;
                        } else {
                            currentItem = cyclic ? ((target % count) + count) % count : target;
                        }
                    }
                    startSnap();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
