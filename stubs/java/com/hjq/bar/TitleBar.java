// Stand-in for hjq TitleBar: a title bar view with a left (back) TextView, a centred title TextView
// and a right TextView, built in code and styled by the global TitleBarLightStyle.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.TitleBarLightStyle;

/**
 * Builds the bar in code: three TextViews and a bottom divider go into the FrameLayout. The back
 * icon and background come from the style captured at construction, which is the one given to
 * initStyle or else a fresh light style. Height is forced to 48dp plus padding unless the parent
 * measures it exactly, and clicks on the three views go to one listener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * These colours are fixed here and the style is never asked for them, whereas the library's
     * style supplies the title, side and divider colours.
     */
    private static final int TITLE_COLOR = 0xFF222222;
    private static final int SIDE_COLOR = 0xFF666666;
    private static final int LINE_COLOR = 0xFFECECEC;

    private static TitleBarLightStyle sGlobalStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private final int mBarHeight;
    private OnTitleBarListener mListener;

    /** Sets the style every TitleBar created afterwards uses. */
    public static void initStyle(TitleBarLightStyle style) {
        sGlobalStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TitleBarLightStyle style = sGlobalStyle != null ? sGlobalStyle : new TitleBarLightStyle(context);
        mBarHeight = dp(48);
        int padding = dp(12);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setTextColor(SIDE_COLOR);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLeftView.setSingleLine(true);
        mLeftView.setCompoundDrawablePadding(dp(4));
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(style.getBackIcon(), null, null, null);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(TITLE_COLOR);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextColor(SIDE_COLOR);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setSingleLine(true);
        mRightView.setCompoundDrawablePadding(dp(4));

        mLineView = new View(context);
        mLineView.setBackgroundColor(LINE_COLOR);

        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, dp(0.5f)), Gravity.BOTTOM));

        if (getBackground() == null) {
            setBackground(style.getBackground());
        }

        // Plain text given in the layout (title / leftTitle / rightTitle attributes), read by name.
        if (attrs != null) {
            // Attributes are matched by local name alone, whatever their namespace, and every
            // other attribute (icons, colours, divider) is ignored here; the library reads its
            // declared TitleBar attributes, icons included.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                TextView target = "title".equals(name) ? mTitleView
                        : "leftTitle".equals(name) ? mLeftView
                        : "rightTitle".equals(name) ? mRightView : null;
                if (target == null) {
                    continue;
                }
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) {
                    target.setText(resId);
                } else {
                    target.setText(attrs.getAttributeValue(i));
                }
            }
        }

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    mBarHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keep the centred title clear of the side views.
        int side = Math.max(mLeftView.getVisibility() == GONE ? 0 : mLeftView.getMeasuredWidth(),
                mRightView.getVisibility() == GONE ? 0 : mRightView.getMeasuredWidth());
        int room = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - 2 * side;
        if (room > 0 && mTitleView.getMeasuredWidth() > room) {
            mTitleView.measure(MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTitleView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
