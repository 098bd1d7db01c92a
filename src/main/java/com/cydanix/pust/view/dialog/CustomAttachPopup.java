/*
 * Attached popup for the add button with two rows. The first row dismisses the popup and passes
 * the host activity to XXPermissionsUtil.scan. The second row dismisses it and opens
 * NoInformationPageActivity through the activity's own startActivity(Class).
 */
package com.cydanix.pust.view.dialog;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.module.setting.NoInformationPageActivity;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 描述：添加按钮弹出布局
 */
public class CustomAttachPopup extends AttachPopupView {
    /**
     * Typed as BaseActivity because the second row uses its startActivity(Class) overload and the
     * first row hands it to the scan helper.
     */
    private final BaseActivity mActivity;

    public CustomAttachPopup(BaseActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.rl_saoyisao_message_add1).setOnClickListener(view -> {
            dismiss();
            XXPermissionsUtil.scan(mActivity);
        });
        findViewById(R.id.rl_saoyisao_message_add2).setOnClickListener(view -> {
            dismiss();
            mActivity.startActivity(NoInformationPageActivity.class);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_message_add;
    }
}
