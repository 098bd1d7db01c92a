package com.cydanix.pust.mode;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Wheel-style vertical list: shows a fixed odd number of rows, snaps the nearest row to the
 * middle, shrinks and fades rows away from the middle, and reports the row left in the middle
 * when scrolling stops.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
    private final int mMaxItem;
    private final float mScale;
    private final boolean mAlpha;

    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int maxItem, float scale, boolean alpha) {
        super(context, orientation, reverseLayout);
        mMaxItem = maxItem;
        mScale = scale;
        mAlpha = alpha;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        mRecyclerView = recyclerView;
        // Rows must be drawn in the padding so the first and last can reach the middle.
        mRecyclerView.setClipToPadding(false);
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(recyclerView, recycler);
        mRecyclerView = null;
    }

    /**
     * Sizes the list to mMaxItem rows of the first row's height and pads it by half of the rest,
     * so that every row, the first and the last included, can sit in the middle.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() != 0 && mMaxItem != 0 && mRecyclerView != null) {
            View itemView = recycler.getViewForPosition(0);
            measureChildWithMargins(itemView, widthSpec, heightSpec);
            int itemWidth = itemView.getMeasuredWidth();
            int itemHeight = itemView.getMeasuredHeight();
            recycler.recycleView(itemView);
            if (getOrientation() == HORIZONTAL) {
                int padding = (mMaxItem - 1) / 2 * itemWidth;
                mRecyclerView.setPadding(padding, 0, padding, 0);
                setMeasuredDimension(itemWidth * mMaxItem, chooseSize(heightSpec, itemHeight));
            } else {
                int padding = (mMaxItem - 1) / 2 * itemHeight;
                mRecyclerView.setPadding(0, padding, 0, padding);
                setMeasuredDimension(chooseSize(widthSpec, itemWidth), itemHeight * mMaxItem);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    private static int chooseSize(int spec, int desired) {
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(size, desired);
        }
        return desired;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null && mRecyclerView != null) {
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    /** Scale and alpha fall off linearly with the distance from the middle. */
    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = horizontal ? getWidth() / 2.0f : getHeight() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMiddle = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            float distance = Math.min(1f, Math.abs(middle - childMiddle) / Math.max(1f, middle));
            float scale = 1.0f - (1.0f - mScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (mAlpha) {
                child.setAlpha(scale);
            }
        }
    }

    /** Adapter position of the row in the middle, 0 when there is none. */
    public int getPickedPosition() {
        View itemView = mLinearSnapHelper.findSnapView(this);
        if (itemView == null) {
            return 0;
        }
        return getPosition(itemView);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    public interface OnPickerListener {

        /**
         * Scrolling stopped with the row at position in the middle.
         */
        void onPicked(RecyclerView recyclerView, int position);
    }

    public static final class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /** Vertical wheel of three visible rows; side rows at 60 % size, faded. */
        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext, VERTICAL, false, 3, 0.6f, true);
        }
    }
}
