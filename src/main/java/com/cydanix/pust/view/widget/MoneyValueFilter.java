package com.cydanix.pust.view.widget;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Input filter for amounts: digits and one decimal point, at most two digits after the point. A
 * point typed into an empty field becomes "0.".
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private static final int DECIMAL_DIGITS = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // null from the digits filter means the source is accepted as it is.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // Deletions pass.
        if (len == 0) {
            return source;
        }
        // A point typed into an empty field becomes "0.".
        if (source.toString().equals(".") && dest.length() == 0) {
            return "0.";
        }
        String destText = dest.toString();
        int dotPos = destText.indexOf('.');
        if (dotPos >= 0) {
            // A second point is refused.
            if (source.toString().contains(".")) {
                return "";
            }
            // Digits after the point are refused once there are two of them.
            if (dstart > dotPos && destText.length() - dotPos - 1 - (dend - dstart) + len > DECIMAL_DIGITS) {
                return "";
            }
        } else {
            // A point is refused if it would leave more than two digits after it.
            String inserted = source.subSequence(start, end).toString();
            int newDot = inserted.indexOf('.');
            if (newDot >= 0 && inserted.length() - newDot - 1 + destText.length() - dend > DECIMAL_DIGITS) {
                return "";
            }
        }
        return new StringBuilder(source.subSequence(start, end));
    }
}
