package com.cydanix.pust.mode;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Enables a main view (usually the submit button) only while every watched text field has text;
 * with alpha on, the disabled view is also drawn half transparent.
 */
public class InputTextHelper implements TextWatcher {

    private final View mMainView;
    private final boolean isAlpha;
    private final List<TextView> mViewSet = new ArrayList<>();

    private InputTextHelper(View view, boolean alpha) {
        mMainView = view;
        isAlpha = alpha;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Watches the given fields (in addition to any watched before) and updates the main view. */
    public void addViews(TextView... views) {
        if (views == null) {
            return;
        }
        Collections.addAll(mViewSet, views);
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
    }

    /** Re-checks the fields now. */
    public void notifyChanged() {
        if (mMainView == null) {
            return;
        }
        for (TextView view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        mMainView.setEnabled(enabled);
        if (isAlpha) {
            mMainView.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private View mView;
        private boolean isAlpha;

        /** The activity only scopes the helper; nothing is read from it. */
        private Builder(Activity activity) {
        }

        public Builder setMain(View view) {
            mView = view;
            return this;
        }

        public Builder setAlpha(boolean alpha) {
            isAlpha = alpha;
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(mView, isAlpha);
        }
    }
}
