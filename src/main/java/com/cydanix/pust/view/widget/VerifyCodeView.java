/*
 * Lays a full-width EditText over a row of four TextView boxes in a FrameLayout. The field is
 * added last, so it sits on top and takes taps and keyboard input, but it shows no text, cursor or
 * background. After every edit a TextWatcher copies each character into its box, so the boxes hold
 * no state of their own. getEditContent and clear work only on the EditText.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for a 4-digit code: four boxes showing the digits typed into a transparent field laid over
 * them. Each change reports to the listener: inputComplete once all four digits are there,
 * invalidContent otherwise.
 */
public class VerifyCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 4;

    private final EditText mEditText;
    /**
     * mBoxes[i] shows character i of the field's text.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        // The field uses this same 48dp height, so it covers the row of boxes.
        int size = (int) (48 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            // The border is at least 1px thick, so it stays visible at densities below 1.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#DDDDDD"));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the four boxes, after an 8dp
            // margin on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            int margin = (int) (8 * density);
            lp.setMargins(margin, 0, margin, 0);
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        // Asks for a numeric keyboard.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter drops characters past four, also for setText, so the text never exceeds
        // CODE_LENGTH.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "12" fills boxes 0 and 1, empties boxes 2 and 3, and then reports
                // invalidContent.
                String text = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
                }
                if (mListener != null) {
                    // The report runs after every change. Deleting one digit from a complete code
                    // therefore reports invalidContent straight away.
                    if (text.length() == CODE_LENGTH) {
                        mListener.inputComplete();
                    } else {
                        mListener.invalidContent();
                    }
                }
            }
        });
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void clear() {
        // This goes through the same watcher, so the boxes are emptied and any listener is
        // notified.
        mEditText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
