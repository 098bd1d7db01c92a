/*
 * Wraps text around child views. The text is held by an inner TextView, and other children sit in
 * normal RelativeLayout positions. After each layout, onLayout measures the non-gone children at
 * the top-left corner and turns them into an indent width and a line count. When either changes,
 * it posts applyText, which sets the text again wrapped in FirstLinesMargin. mText is the single
 * source that applyText rebuilds from, so setText and layout changes both go through it.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Text that flows around the child views placed in it. Children declared in XML sit at their
 * RelativeLayout positions; a child touching the top-left corner (a tag icon, for example) gets
 * the first lines of text indented past it, and the lines below it use the full width.
 */
public class MixtureTextView extends RelativeLayout {

    private final TextView mTextView;
    private String mText = "";
    private int mIndent = -1;
    private int mIndentLines = 0;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner TextView is built from the same attrs, so XML text attributes such as text,
        // color and size apply to it. Its background and padding are then cleared so they are not
        // applied a second time inside the layout's own.
        mTextView = new TextView(context, attrs);
        // Clearing the id keeps the inner view from taking the id given to this layout in XML.
        mTextView.setId(View.NO_ID);
        mTextView.setBackground(null);
        mTextView.setPadding(0, 0, 0, 0);
        // Text set in XML becomes the starting mText.
        mText = mTextView.getText().toString();
        // Index 0 makes the text the first child drawn, so it lies under the views it flows
        // around.
        addView(mTextView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        applyText();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextSize(int unit, float size) {
        mTextView.setTextSize(unit, size);
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int indent = 0;
        int indentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTextView || child.getVisibility() == GONE) {
                continue;
            }
            // Only children whose left and top edges reach the padding corner count. The widest
            // and tallest of them set the indent.
            if (child.getLeft() <= getPaddingLeft() && child.getTop() <= getPaddingTop()) {
                indent = Math.max(indent, child.getRight() - getPaddingLeft());
                indentHeight = Math.max(indentHeight, child.getBottom() - getPaddingTop());
            }
        }
        Paint.FontMetricsInt fm = mTextView.getPaint().getFontMetricsInt();
        int lineHeight = Math.max(1, fm.bottom - fm.top);
        // This is ceiling division: an indentHeight of 50 and a lineHeight of 21 give (50 + 20) /
        // 21 = 3 indented lines.
        int lines = indent == 0 ? 0 : (indentHeight + lineHeight - 1) / lineHeight;
        // mIndent starts at -1, so the first layout always posts applyText once.
        if (indent != mIndent || lines != mIndentLines) {
            mIndent = indent;
            mIndentLines = lines;
            // The new indent changes the text's height, so layout runs again after this.
            post(this::applyText);
        }
    }

    private void applyText() {
        // With no corner child, the plain string replaces any earlier span.
        if (mIndent <= 0 || mIndentLines <= 0) {
            mTextView.setText(mText);
            return;
        }
        SpannableString spannable = new SpannableString(mText);
        spannable.setSpan(new FirstLinesMargin(mIndent, mIndentLines), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTextView.setText(spannable);
    }

    /**
     * Indents only the first lineCount lines.
     */
    private static final class FirstLinesMargin implements LeadingMarginSpan.LeadingMarginSpan2 {
        private final int margin;
        private final int lineCount;

        FirstLinesMargin(int margin, int lineCount) {
            this.margin = margin;
            this.lineCount = lineCount;
        }

        @Override
        public int getLeadingMarginLineCount() {
            return lineCount;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // LeadingMarginSpan2 passes true for the first lineCount lines, so only those lines
            // are shifted by margin.
            return first ? margin : 0;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
        }
    }
}
