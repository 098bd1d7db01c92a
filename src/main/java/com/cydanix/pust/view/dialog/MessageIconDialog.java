/*
 * Builds a message dialog with an image next to the text on top of UIDialog.Builder, handling
 * confirm and cancel clicks. The constructor sets the custom layout and caches the text and image
 * views. The setters write directly into those views, and create rejects an empty message. Each
 * button click runs autoDismiss and then calls the matching OnListener method, if a listener is
 * set.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.pust.R;

/**
 * <p>提示对话框<p/>
 */
public class MessageIconDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        /**
         * Both views are resolved once, right after setCustomView, and the setters below write to
         * them directly.
         */
        private final TextView mMessageView;
        private final ImageView mMessageIcon;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            // The layout must be in place before the two findViewById calls that follow.
            setCustomView(R.layout.dialog_message_icon);

            mMessageView = findViewById(R.id.tv_message_message);
            mMessageIcon = findViewById(R.id.iv_message_icon);
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * Sets the image from a resource id. The icon is optional, because create checks only the
         * message text.
         */
        public Builder setMessageIcon(int id) {
            mMessageIcon.setImageResource(id);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Building with an empty message text throws an exception, so setMessage has to come
            // first.
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Dispatch is by view id. Clicks on any other view in the layout are ignored.
            switch (viewId) {
                case R.id.tv_ui_confirm:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;
                case R.id.tv_ui_cancel:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implementers must handle confirm, while cancel does nothing unless it is overridden.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
