/*
 * Binds the two password inputs, their two error labels and the submit button of a
 * SettingPwdActivity by id, and clears them on unbind. ButterKnife.bind in the activity's onCreate
 * reaches this class, so setContentView has to run first or the lookups under the decor view find
 * nothing.
 */
package com.cydanix.pust.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;

    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Ids are looked up under source and cast to the named class. A missing or mistyped view
     * throws with the quoted field name in the message, so a layout change that drops an id fails
     * at bind time.
     */
    public SettingPwdActivity_ViewBinding(SettingPwdActivity target, View source) {
        this.target = target;

        target.etPassword1Sz = Utils.findRequiredViewAsType(source, R.id.et_password1_sz, "field 'etPassword1Sz'", EditText.class);
        target.tvPasswordErrorSz = Utils.findRequiredViewAsType(source, R.id.tv_password_error_sz, "field 'tvPasswordErrorSz'", TextView.class);
        target.etPassword2Sz = Utils.findRequiredViewAsType(source, R.id.et_password2_sz, "field 'etPassword2Sz'", EditText.class);
        target.tvPassword2ErrorSz = Utils.findRequiredViewAsType(source, R.id.tv_password2_error_sz, "field 'tvPassword2ErrorSz'", TextView.class);
        target.btNextSz = Utils.findRequiredViewAsType(source, R.id.bt_next_sz, "field 'btNextSz'", Button.class);
    }

    @Override
    public void unbind() {
        // Reading and then nulling target first makes a repeated unbind throw rather than clear
        // the fields twice.
        SettingPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword1Sz = null;
        target.tvPasswordErrorSz = null;
        target.etPassword2Sz = null;
        target.tvPassword2ErrorSz = null;
        target.btNextSz = null;
    }
}
