/*
 * Builder collects a content view and settings through chained setters. create() turns them into
 * an AppCompatDialog with no title and a transparent window, centred, with wrap-content height and
 * a width taken from the screen. create() caches its dialog, so settings changed after the first
 * call never reach it. show(), getDialog() and dismiss() all work on that cached dialog, so one
 * builder stands for one dialog.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built by a {@link Builder}: the builder holds the content view and settings, create()
 * makes the dialog once and later calls return the same one.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        // Android window features must be requested before content is added, so the no-title
        // request is made here, before create() sets the content view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * B is the concrete builder, so chained setters keep returning it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private boolean mCancelable = true;
        /**
         * Width as a share of the screen width; 0 or less wraps the content.
         */
        private float mWidthRatio = 0.8f;
        private boolean mRoundBackground = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        public B setContentView(int id) {
            // The throwaway FrameLayout parent lets the inflater apply the layout root's layout
            // params, and attachToRoot false keeps the view unattached so it can become the dialog
            // content.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new android.widget.FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public <V extends View> V findViewById(int id) {
            // Needs a content view set first; the search covers only that view's tree.
            return mContentView.findViewById(id);
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setWidthRatio(float ratio) {
            mWidthRatio = ratio;
            return (B) this;
        }

        public B setRoundBackground(boolean round) {
            mRoundBackground = round;
            return (B) this;
        }

        /**
         * Requires setContentView first, because the content view gets the background and becomes
         * the dialog content.
         */
        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            // The rounded white shape goes on the content view, and the window background is made
            // transparent below, so the rounded corners show through.
            if (mRoundBackground) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                // The radius is 8dp in pixels, e.g. 24 px at density 3.
                background.setCornerRadius(8 * mContext.getResources().getDisplayMetrics().density);
                mContentView.setBackground(background);
            }
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // One flag controls both back-key cancelling and cancelling on a touch outside.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                // Example: on a screen 1080 px wide with ratio 0.8, the width is 864 px; a ratio
                // of 0 or less wraps the content instead.
                params.width = mWidthRatio > 0
                        ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio)
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * The dialog made by create(), or null before that.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * Does nothing before create(). The builder keeps the dismissed dialog, so a later show()
         * shows the same one again.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
