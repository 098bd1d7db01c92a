package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydanix.pust.R;

/**
 * Frame for message-style dialogs: a title, the body set with setCustomView, and cancel / confirm
 * buttons. Subclass builders handle the button clicks in onClick (ids tv_ui_cancel and
 * tv_ui_confirm) and close the dialog with autoDismiss().
 */
public final class UIDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> implements View.OnClickListener {

        private final TextView mTitleView;
        private final FrameLayout mContainer;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            mTitleView = super.findViewById(R.id.tv_ui_title);
            mContainer = super.findViewById(R.id.ll_ui_container);
            mCancelView = super.findViewById(R.id.tv_ui_cancel);
            mLineView = super.findViewById(R.id.v_ui_line);
            mConfirmView = super.findViewById(R.id.tv_ui_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * Puts the layout into the body area; findViewById then finds its views too.
         */
        public B setCustomView(int id) {
            View view = LayoutInflater.from(getContext()).inflate(id, mContainer, false);
            mContainer.removeAllViews();
            mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (B) this;
        }

        /**
         * Empty text hides the title line.
         */
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * Empty text hides the cancel button, leaving only confirm.
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return (B) this;
        }

        public B cancelGone() {
            return setCancel("");
        }

        /**
         * Whether autoDismiss() closes the dialog (on by default).
         */
        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /**
         * Without an override a button only closes the dialog.
         */
        @Override
        public void onClick(View view) {
            autoDismiss();
        }
    }
}
