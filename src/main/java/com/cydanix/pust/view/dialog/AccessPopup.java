/*
 * Attached popup that shows three tappable rows from the add_access layout and tells the caller
 * which one was tapped. Each row first dismisses the popup, then passes a fixed index to
 * ClickCallback.item: 0, 1 or 2.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 描述：访客 添加弹窗
 */
public class AccessPopup extends AttachPopupView {
    /**
     * Must be non-null, because every row click calls it without a check.
     */
    ClickCallback mClickCallback;

    public AccessPopup(Context context, ClickCallback clickCallback) {
        super(context);
        mClickCallback = clickCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.saoyisao).setOnClickListener(view -> {
            dismiss();
            mClickCallback.item(0);
        });
        findViewById(R.id.liucheng).setOnClickListener(view -> {
            dismiss();
            mClickCallback.item(1);
        });
        findViewById(R.id.rl_saoyisao_message_add2).setOnClickListener(view -> {
            dismiss();
            mClickCallback.item(2);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_access;
    }

    public interface ClickCallback {
        void item(int where);
    }
}
