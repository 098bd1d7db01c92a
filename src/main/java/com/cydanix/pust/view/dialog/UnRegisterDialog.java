/*
 * Both buttons dismiss the popup first. Only the removal button then asks the host activity to
 * start the next screen with request code 456, which the host must check for when the result
 * returns.
 */
package com.cydanix.pust.view.dialog;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.homePage.my.UnRegister1Activity;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom confirmation sheet for account removal. Confirming opens UnRegister1Activity for a
 * result.
 */
public class UnRegisterDialog extends BottomPopupView {
    /**
     * Held as BaseActivity because its startActivityForResult takes a class and a request code.
     */
    private BaseActivity mActivity;

    public UnRegisterDialog(BaseActivity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.unReg).setOnClickListener(v -> {
            UnRegisterDialog.this.dismiss();
            mActivity.startActivityForResult(UnRegister1Activity.class, 456);
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            UnRegisterDialog.this.dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_un_register;
    }
}
