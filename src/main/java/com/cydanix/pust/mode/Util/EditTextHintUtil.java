package com.cydanix.pust.mode.Util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Sets an EditText hint whose text size differs from the typed text.
 */
public class EditTextHintUtil {

    /**
     * @param size hint text size in sp
     */
    public static void setEditTextHintSize(EditText editText, String hintText, int size) {
        SpannableString spannable = new SpannableString(hintText);
        spannable.setSpan(new AbsoluteSizeSpan(size, true), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.setHint(spannable);
    }
}
