/*
 * Binds six views of UpdatePassWordActivity by id into its fields, finding and casting each one in
 * a single call, and clears them again in unbind. No listeners are attached here; the activity
 * sets its own.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
    private UpdatePassWordActivity target;

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
        // Searches from the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.etNewpwdOldpwd1 = Utils.findRequiredViewAsType(source, R.id.et_newpwd_oldpwd1, "field 'etNewpwdOldpwd1'", EditText.class);
        target.tvError2Oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_error2_oldpwd, "field 'tvError2Oldpwd'", TextView.class);
        target.etNewpwdOldpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd_oldpwd2, "field 'etNewpwdOldpwd2'", EditText.class);
        target.tvError3Oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_error3_oldpwd, "field 'tvError3Oldpwd'", TextView.class);
        target.btnUpdatePwd = Utils.findRequiredViewAsType(source, R.id.btn_update_pwd, "field 'btnUpdatePwd'", Button.class);
        target.llUppwdTop = Utils.findRequiredViewAsType(source, R.id.ll_uppwd_top, "field 'llUppwdTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdatePassWordActivity target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewpwdOldpwd1 = null;
        target.tvError2Oldpwd = null;
        target.etNewpwdOldpwd2 = null;
        target.tvError3Oldpwd = null;
        target.btnUpdatePwd = null;
        target.llUppwdTop = null;
    }
}
