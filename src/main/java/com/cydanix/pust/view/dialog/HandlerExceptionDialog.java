/*
 * Bottom sheet offering two options. Tapping either image closes the sheet and reports 1 or 2 to
 * ClickCallback, while the close button dismisses it without any callback.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.BottomPopupView;

public class HandlerExceptionDialog extends BottomPopupView {
    public HandlerExceptionDialog(Context context, ClickCallback cc) {
        super(context);
        mClickCallback = cc;
    }

    ClickCallback mClickCallback;

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        findViewById(R.id.selectImg1).setOnClickListener(v -> {
            // The sheet is dismissed before the callback runs, so whatever the callback opens next
            // is not covered by this sheet.
            dismiss();
            mClickCallback.click(1);
        });

        findViewById(R.id.selectImg2).setOnClickListener(v -> {
            dismiss();
            mClickCallback.click(2);
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_handler_exception;
    }


    public interface ClickCallback {
        void click(int type);

    }
}
