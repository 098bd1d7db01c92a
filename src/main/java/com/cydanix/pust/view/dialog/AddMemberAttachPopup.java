/*
 * Attached popup for adding members that shows four tappable rows from the add_member layout. Each
 * row dismisses the popup and then reports its fixed index to ClickCallback.item. The first three
 * rows report 0, 1 and 2, and the importExcel row reports 3.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 描述：成员的新增
 */
public class AddMemberAttachPopup extends AttachPopupView {
    /**
     * Must be non-null, since every row calls it without a check.
     */
    ClickCallback mClickCallback;

    public AddMemberAttachPopup(Context context, ClickCallback clickCallback) {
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
        findViewById(R.id.importExcel).setOnClickListener(view -> {
            dismiss();
            mClickCallback.item(3);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_member;
    }

    /**
     * where is one of the four indexes 0 to 3 assigned in onCreate.
     */
    public interface ClickCallback {
        void item(int where);
    }
}
