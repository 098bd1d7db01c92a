/*
 * Shows a bottom sheet that asks when an edited shift or attendance group should take effect.
 * Action 1 uses the shift wording and any other action uses the attendance-group wording. Both
 * choice buttons dismiss the sheet and then report 1 for the now option or 2 for the next option.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.lxj.xpopup.core.BottomPopupView;

public class EditBcOrKqzDialog extends BottomPopupView {

    EditBanciCallback mEditBanciCallback;
    int mNums;
    int mAction;

    public EditBcOrKqzDialog(Context context, int nums, int action, EditBanciCallback editBanciCallback) {
        super(context);
        mEditBanciCallback = editBanciCallback;
        mNums = nums;
        mAction = action;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tipTv = findViewById(R.id.tipTv);
        // A count of 3 shows "提示:该班次正在被3个考勤组使用"; zero or a negative count leaves banciTv as the
        // layout defines it.
        if (mNums > 0) {
            TextView banciTv = findViewById(R.id.banciTv);
            banciTv.setVisibility(VISIBLE);
            banciTv.setText("提示:该班次正在被" + mNums + "个考勤组使用");
        }
        if (mAction == 1) {
            tipTv.setText("请选择班次生效时间");
        } else {
            tipTv.setText("请选择考勤组生效时间");
        }
        findViewById(R.id.cancelTv).setOnClickListener(view -> dismiss());
        // The sheet is dismissed before the callback runs, so the callback can open another popup.
        findViewById(R.id.tv_now).setOnClickListener(view -> {
            dismiss();
            mEditBanciCallback.click(1);
        });
        findViewById(R.id.next).setOnClickListener(view -> {
            dismiss();
            mEditBanciCallback.click(2);
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit_banci;
    }

    public interface EditBanciCallback {
        void click(int which);
    }
}
