/*
 * Builds a horizontal row from four child views made in code, always in the order left icon,
 * label, value, right icon. The value takes all leftover width, which pushes the right icon to the
 * edge. XML attributes are read once, in the constructor. After that, the chainable setters that
 * return this change the text, the value color and the icons.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings/detail row: optional left icon, left label, right value, optional right icon. From XML
 * it takes android:text as the label, android:hint as the value's hint, android:drawableStart (or
 * drawableLeft) as the left icon and android:drawableEnd (or drawableRight) as the right icon.
 */
public class SettingBar extends LinearLayout {

    private final ImageView mLeftIconView;
    private final TextView mLeftView;
    private final TextView mRightView;
    private final ImageView mRightIconView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Default padding applies only when both horizontal paddings are 0, so a layout that sets
        // only top padding still gets it. For example, density 3 gives 48px sides and 42px top and
        // bottom.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int h = (int) (16 * density);
            int v = (int) (14 * density);
            setPadding(h, v, h, v);
        }

        // The icons start GONE, so they and their margins take no space until a non-null drawable
        // is set.
        mLeftIconView = new ImageView(context);
        mLeftIconView.setVisibility(GONE);
        LayoutParams leftIconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIconLp.rightMargin = (int) (10 * density);
        addView(mLeftIconView, leftIconLp);

        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setSingleLine(true);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightView = new TextView(context);
        mRightView.setTextColor(Color.parseColor("#666666"));
        mRightView.setHintTextColor(Color.parseColor("#999999"));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Width 0 with weight 1 makes the value fill the space left over; with END gravity its
        // text sits against the right icon or the right padding.
        LayoutParams rightLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightLp.leftMargin = (int) (12 * density);
        addView(mRightView, rightLp);

        mRightIconView = new ImageView(context);
        mRightIconView.setVisibility(GONE);
        LayoutParams rightIconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconLp.leftMargin = (int) (6 * density);
        addView(mRightIconView, rightIconLp);

        // A SettingBar built in code with no attributes keeps an empty label, no hint and no
        // icons.
        if (attrs != null) {
            // Ascending attribute ids, as obtainStyledAttributes requires.
            int[] ids = {android.R.attr.text, android.R.attr.hint, android.R.attr.drawableLeft,
                    android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
            TypedArray a = context.obtainStyledAttributes(attrs, ids);
            // The indexes follow the ids array: 0 text, 1 hint, 2 drawableLeft, 3 drawableRight, 4
            // drawableStart, 5 drawableEnd.
            CharSequence text = a.getText(0);
            CharSequence hint = a.getText(1);
            // drawableStart and drawableEnd take priority; drawableLeft and drawableRight are used
            // only when those are absent.
            Drawable left = a.getDrawable(4) != null ? a.getDrawable(4) : a.getDrawable(2);
            Drawable right = a.getDrawable(5) != null ? a.getDrawable(5) : a.getDrawable(3);
            // Every value is read before recycle, because the TypedArray must not be used after
            // it.
            a.recycle();
            if (text != null) {
                mLeftView.setText(text);
            }
            if (hint != null) {
                mRightView.setHint(hint);
            }
            // These calls run even with null, which keeps a missing icon GONE.
            setLeftIcon(left);
            setRightIcon(right);
        }
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    /**
     * Hands out the value TextView itself, so callers can style it beyond what the setters cover.
     */
    public TextView getRightView() {
        return mRightView;
    }

    public SettingBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public SettingBar setLeftIcon(int id) {
        // Resolves the resource id, then goes through the Drawable overload so that visibility
        // follows the same rule.
        return setLeftIcon(getContext().getResources().getDrawable(id));
    }

    /**
     * null removes the icon.
     */
    public SettingBar setLeftIcon(Drawable drawable) {
        mLeftIconView.setImageDrawable(drawable);
        mLeftIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SettingBar setRightIcon(int id) {
        return setRightIcon(getContext().getResources().getDrawable(id));
    }

    /**
     * null removes the icon.
     */
    public SettingBar setRightIcon(Drawable drawable) {
        mRightIconView.setImageDrawable(drawable);
        mRightIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }
}
