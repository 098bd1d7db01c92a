/*
 * A centre popup whose content comes from dialog_unregister_success. The only wiring is the click
 * on the 确定 view, which is set up in onCreate after super.onCreate.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Tells the user the account was cancelled. 确定 closes the dialog and then runs the listener.
 */
public class UnRegisterSuccessDialog extends CenterPopupView {

    /**
     * May be null; then 确定 only closes the popup.
     */
    private final OnConfirmListener mListener;

    public UnRegisterSuccessDialog(Context context, OnConfirmListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unregister_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.unRegisterOkTv).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
    }
}
