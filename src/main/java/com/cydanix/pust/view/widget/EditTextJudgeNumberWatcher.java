package com.cydanix.pust.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most two decimals: a third digit after the point is removed as soon
 * as it is typed, and a leading point becomes "0.".
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String temp = editable.toString();
        if (temp.startsWith(".")) {
            editable.insert(0, "0");
            return;
        }
        int posDot = temp.indexOf(".");
        if (posDot < 0) {
            return;
        }
        // Each removal fires this watcher again, so one character goes per pass.
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(posDot + 3, posDot + 4);
            editText.setSelection(editable.length());
        }
    }
}
