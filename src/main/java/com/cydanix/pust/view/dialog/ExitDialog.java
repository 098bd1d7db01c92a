/*
 * Shows a bottom sheet confirming logout. Cancel dismisses it, while confirm passes the sheet
 * itself to the callback without dismissing, so the callback must close it.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ExitDialog extends BottomPopupView {
    public ExitDialog(Context context, ExitCallback callback) {
        super(context);
        mCallback = callback;
    }

    ExitCallback mCallback;

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.rl_quxiao_exit).setOnClickListener(view -> dismiss());
        findViewById(R.id.rl_queding_exit).setOnClickListener(view -> mCallback.call(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exit_login;
    }

    public interface ExitCallback {
        void call(ExitDialog exitDialog);
    }
}
