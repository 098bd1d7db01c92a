package com.cydanix.pust.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.shenpi.TipText;

/**
 * A picked (not typed) form value: the value with an arrow on its right, and a red tip line under
 * it. From XML it takes android:text as the value and android:hint as the hint; the hint is also
 * the tip shown when the value is still empty at showTip. The whole view is the click target.
 */
public class TipTextView extends LinearLayout implements TipText {

    private final TextView mTextView;
    private final ImageView mArrowView;
    private final TextView mTipTextView;
    private String mEmptyText = "";

    public TipTextView(Context context) {
        this(context, null);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#333333"));
        mTextView.setHintTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(mTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mArrowView = new ImageView(context);
        mArrowView.setImageResource(R.mipmap.you);
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.leftMargin = (int) (6 * density);
        row.addView(mArrowView, arrowLp);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTipTextView = new TextView(context);
        mTipTextView.setTextColor(Color.parseColor("#FF585B"));
        mTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTipTextView.setGravity(Gravity.END);
        addView(mTipTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // obtainStyledAttributes needs the ids in ascending order: text comes before hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            CharSequence text = a.getText(0);
            CharSequence hint = a.getText(1);
            a.recycle();
            if (text != null) {
                mTextView.setText(text);
            }
            if (hint != null) {
                mTextView.setHint(hint);
                mEmptyText = hint.toString();
            }
        }
        setClickable(true);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    public void setText(String text) {
        mTextView.setText(text);
        // A filled value clears a tip left by an earlier check.
        if (!TextUtils.isEmpty(text)) {
            mTipTextView.setText("");
        }
    }

    public void setHint(String hint) {
        mTextView.setHint(hint);
    }

    /**
     * true hides the arrow, for values that are shown but not picked here.
     */
    public void isHide(boolean hide) {
        mArrowView.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Lets a long value (a list of departments or roles) wrap over several lines instead of being
     * cut off.
     */
    public void setTextType() {
        mTextView.setSingleLine(false);
        mTextView.setEllipsize(null);
    }

    @Override
    public void showTip() {
        if (TextUtils.isEmpty(getText())) {
            mTipTextView.setText(TextUtils.isEmpty(mEmptyText) ? "请选择" : mEmptyText);
        } else {
            mTipTextView.setText("");
        }
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(mTipTextView.getText().toString());
    }
}
