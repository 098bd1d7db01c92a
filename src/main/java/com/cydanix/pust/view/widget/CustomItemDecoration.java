/*
 * Draws group header bands for a contact list. setDatas stores a copy of the rows and the set of
 * allowed tags, and all three RecyclerView callbacks read that shared state by adapter position.
 * getItemOffsets opens a gap above each group's first row, onDraw paints that group's band into
 * the gap, and onDrawOver then paints one more band, for the topmost visible row's group, over the
 * content. Positions are only right while the stored copy matches the adapter's rows, so setDatas
 * has to run again whenever the adapter's rows change.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cydanix.pust.mode.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter headers for a contact list sorted by index tag. The first row of each tag gets a grey band
 * above it with the tag; the band of the top group sticks to the top of the list while it scrolls.
 * setDatas must get the same list the adapter shows, so positions match.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTextLeft;
    private final List<MyContacts> mDatas = new ArrayList<>();
    private String mTags = "";

    public CustomItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (28 * density);
        mTextLeft = (int) (16 * density);
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Works on a copy, so later changes to the caller's list have no effect until setDatas is
     * called again; a null list leaves no rows, and null tags become "".
     */
    public void setDatas(List<MyContacts> datas, String tags) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mTags = tags == null ? "" : tags;
    }

    /**
     * Out-of-range positions give null, and this covers the -1 that getChildAdapterPosition
     * returns for a view with no adapter position.
     */
    private String tagAt(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getIndexTag();
    }

    private boolean isGroupFirst(int position) {
        String tag = tagAt(position);
        // contains is a substring test, so the tag "B" is accepted when mTags is "ABC".
        if (TextUtils.isEmpty(tag) || !mTags.contains(tag)) {
            return false;
        }
        // A row starts a group if it is the first row, or if its tag differs from the row above
        // it; with tags A, A, B, only positions 0 and 2 qualify.
        return position == 0 || !TextUtils.equals(tag, tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a group's first row gets a top gap, and that gap is mTitleHeight tall; onDraw fills
        // exactly this gap.
        outRect.set(0, isGroupFirst(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupFirst(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band's bottom edge sits at the child's top less its top margin, so the band
                // fills the offset area just above the row.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is the topmost laid-out row, and its group owns the sticky band.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's band pushes the sticky one up as it arrives.
        String next = tagAt(position + 1);
        // For example, with mTitleHeight 84 (28dp at 3x), top padding 0 and the first row's bottom
        // at 50, top becomes 50 - 84 = -34, so only the band's lower 50 pixels show.
        if (next != null && !TextUtils.equals(tag, next) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically, since ascent is negative; a band from 0 to 84 with ascent
        // -40 and descent 10 gives a baseline of 42 + 15 = 57.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(tag, left + mTextLeft, baseline, mTextPaint);
    }
}
