/*
 * Binds four views of a SendCodeActivity to its fields and clears them again. Either constructor
 * looks each view up by id under a root view, the one-argument form using the window's decor view,
 * and stores it in the matching package-visible field of the activity. unbind nulls those fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.cydanix.pust.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.VerifyCodeView;

public class SendCodeActivity_ViewBinding implements Unbinder {
    private SendCodeActivity target;

    public SendCodeActivity_ViewBinding(SendCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the quoted field, when the id is absent under source or the view
     * is not of the given class.
     */
    public SendCodeActivity_ViewBinding(SendCodeActivity target, View source) {
        this.target = target;

        target.mPhoneTextTv = Utils.findRequiredViewAsType(source, R.id.phoneTextTv, "field 'mPhoneTextTv'", TextView.class);
        target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'mNextBtn'", Button.class);
        target.mVcEt = Utils.findRequiredViewAsType(source, R.id.vcEt, "field 'mVcEt'", VerifyCodeView.class);
        target.mCodeErrorTv = Utils.findRequiredViewAsType(source, R.id.codeErrorTv, "field 'mCodeErrorTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SendCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneTextTv = null;
        target.mNextBtn = null;
        target.mVcEt = null;
        target.mCodeErrorTv = null;
    }
}
