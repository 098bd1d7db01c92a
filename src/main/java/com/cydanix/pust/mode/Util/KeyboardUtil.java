package com.cydanix.pust.mode.Util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cydanix.pust.R;

/**
 * Licence-plate keyboard shown in the screen's own KeyboardView (id keyboard_view) for one
 * EditText: the province keyboard while the field is empty, letters and digits after that.
 * Typing a province character switches to letters and digits; deleting back to an empty field
 * switches back; "完成" hides the keyboard.
 */
public class KeyboardUtil {

    private final Activity mActivity;
    private final KeyboardView mKeyboardView;
    private final EditText mEditText;
    private final Keyboard mProvinceKeyboard;
    private final Keyboard mLetterKeyboard;
    private boolean isProvince;

    /** Uses the KeyboardView of the activity's layout. */
    public KeyboardUtil(Activity activity, EditText editText) {
        this(activity, (KeyboardView) activity.findViewById(R.id.keyboard_view), editText);
    }

    /** Uses the KeyboardView found under root (a fragment's view). */
    public KeyboardUtil(Activity activity, View root, EditText editText) {
        this(activity, (KeyboardView) root.findViewById(R.id.keyboard_view), editText);
    }

    private KeyboardUtil(Activity activity, KeyboardView keyboardView, EditText editText) {
        mActivity = activity;
        mKeyboardView = keyboardView;
        mEditText = editText;
        mProvinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        mLetterKeyboard = new Keyboard(activity, R.xml.keyboard_letter_number);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(listener);
        selectKeyboard();
    }

    /** Shows the plate keyboard, choosing the layout by what the field already holds. */
    public void showKeyboard() {
        selectKeyboard();
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /** Keeps the system keyboard from opening for the field and closes it if it is open. */
    public void hideSoftInputMethod() {
        mEditText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void selectKeyboard() {
        setProvince(mEditText.getText().length() == 0);
    }

    private void setProvince(boolean province) {
        isProvince = province;
        mKeyboardView.setKeyboard(province ? mProvinceKeyboard : mLetterKeyboard);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();
            int start = mEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
                if (editable == null || editable.length() == 0) {
                    setProvince(true);
                }
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                setProvince(!isProvince);
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideKeyboard();
            } else if (editable != null) {
                editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                if (isProvince) {
                    setProvince(false);
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
