/*
 * Wraps an EditText and a tip TextView inflated from a layout, and sets them up from XML
 * attributes for hint, empty-text tip, keyboard type, a hard length cap and a soft length limit.
 * An internal TextWatcher calls showTip after each text change. The tip then shows the empty-text
 * message when the field is blank, a length warning when the text is over the soft limit, or
 * nothing. isEmpty reports whether the tip is blank. Only the attribute constructor inflates the
 * layout and finds the child views.
 */
package com.cydanix.pust.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.shenpi.TipText;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TipEditView extends LinearLayout implements TipText {

    private String   mEmptyText;
    private EditText mEditView;
    private TextView mTipTextView;
    /**
     * In single-line mode this picks the keyboard: 1 or 2 give a numeric keyboard, 3 gives a
     * decimal keyboard, and anything else gives text. When it is 2, the warning uses digit
     * wording.
     */
    private int      mInputType;
    /**
     * Soft limit that showTip checks, or -1 when unset. The value 9 switches the check to the part
     * before a decimal point.
     */
    private int mMaxLength;
    /**
     * Hard cap enforced by a LengthFilter; -1 means no filter is installed.
     */
    private int maxLength;

    public TipEditView(Context context) {
        super(context);
    }

    public TipEditView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index within the TipEditView styleable, so the numbers must
        // match the index positions generated for that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipEditView);
        String hintText = typedArray.getString(4);
        mEmptyText = typedArray.getString(0);
        //控制整数或小数点前的最大长度
        mMaxLength = typedArray.getInt(3, -1);
        //控制总长度
        maxLength = typedArray.getInt(2, -1);
        boolean flag = typedArray.getBoolean(1, false);
        mInputType = typedArray.getInt(5, -1);
        // TypedArray is pooled and must not be read after recycle, so every read happens above
        // this line.
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.tip_editview, this, true);
        mEditView = findViewById(R.id.editView);
        mTipTextView = findViewById(R.id.tipTextView);
        mEditView.setHint(hintText);
        // The multi-line flag fixes the box at 100dp tall with the cursor at the top and vertical
        // scrolling. In this mode the input type attribute does not choose the keyboard.
        if (flag) {
            LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.height = DensityUtil.dp2px(100f);
            mEditView.setLayoutParams(lp);
            mEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);  //使它可输入多行数据
            mEditView.setGravity(Gravity.TOP);   //使输入的光标在上面
            mEditView.setSingleLine(false);
            mEditView.setHorizontallyScrolling(false);
            mEditView.setVerticalScrollBarEnabled(true);
        } else {
            switch (mInputType) {
                case 1:
                    mEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 2:
                    mEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 3:
                    mEditView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                default:
                    mEditView.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
        if (maxLength != -1) {
            // setFilters replaces any filters already on the EditText. The cap blocks typing or
            // pasting past maxLength characters.
            mEditView.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) {
            } });
        }
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the tip after every edit, including programmatic setText calls.
                showTip();
            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditView.addTextChangedListener(textWatcher);
    }

    public EditText getmEditView() {
        return mEditView;
    }

    /**
     * Only swaps the stored reference. The new view is not placed in this layout and gets no tip
     * watcher.
     */
    public void setmEditView(EditText mEditView) {
        this.mEditView = mEditView;
    }

    public String getText() {
        return mEditView.getText().toString();
    }

    public void setText(String text) {
        mEditView.setText(text);
    }

    public void setNoEnter() {
        // Tapping no longer gives the field focus, so the user cannot start typing by touch.
        mEditView.setFocusableInTouchMode(false);
    }

    @Override
    public void showTip() {
        if (TextUtils.isEmpty(getText())) {
            mTipTextView.setText(mEmptyText);
        } else {
            // Example with a limit of 9: "1234567890.5" has a 10-digit integer part and gets the
            // before-decimal warning, while "123.45" clears the tip.
            if (mMaxLength == 9) {
                //小数点前的长度控制
                if (getText().contains(".")) {
                    String substring = getText().split("\\.")[0];
                    if (substring.length() > mMaxLength) {
                        mTipTextView.setText("小数点前内容不可超出" + mMaxLength + "位");
                    } else {
                        mTipTextView.setText("");
                    }
                } else {
                    if (getText().length() > mMaxLength) {
                        mTipTextView.setText("内容不可超出" + mMaxLength + "个字");
                    } else {
                        mTipTextView.setText("");
                    }
                }
            } else {
                // Example with limit 5, no hard cap, input type 2 and text "123456": this shows
                // the digit-worded warning. When a hard cap is set, an over-limit text leaves the
                // tip at its previous message.
                if (getText().length() > mMaxLength) {
                    if (maxLength == -1) {
                        if (mInputType == 2) {
                            mTipTextView.setText("内容不可超出" + mMaxLength + "位");
                        } else {
                            mTipTextView.setText("内容不可超出" + mMaxLength + "个字");
                        }
                    }
                } else {
                    mTipTextView.setText("");
                }
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // After the text is cleared, the tip holds the empty-text message, so this returns false
        // unless that message is blank.
        return TextUtils.isEmpty(mTipTextView.getText().toString());
    }
}
