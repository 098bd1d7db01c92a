/*
 * Connects VerificationCodePageActivity to its layout: the constructor finds the four annotated
 * views by ID under a source view, stores them in the activity's fields and routes button clicks
 * to onViewClicked. unbind reverses this by clearing the fields and removing the click listener,
 * and it may run only once.
 */
package com.cydanix.pust.activity2.loginModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.VerifyCodeView;

public class VerificationCodePageActivity_ViewBinding implements Unbinder {
    private VerificationCodePageActivity target;

    /**
     * Holds the button so unbind can detach its click listener after the target reference is
     * cleared.
     */
    private View view2131296365;

    @UiThread
    public VerificationCodePageActivity_ViewBinding(VerificationCodePageActivity target) {
        // Searches the window's decor view, so the whole activity layout is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodePageActivity_ViewBinding(final VerificationCodePageActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the ID is missing or the view has the wrong type, and the
        // quoted description names the field in that error.
        target.tvPhoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_verification_code, "field 'tvPhoneVerificationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next_forgetpassword, "field 'btNextForgetpassword' and method 'onViewClicked'");
        target.btNextForgetpassword = Utils.castView(view, R.id.bt_next_forgetpassword, "field 'btNextForgetpassword'", Button.class);
        view2131296365 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", VerifyCodeView.class);
        target.tvErrorVc = Utils.findRequiredViewAsType(source, R.id.tv_error_vc, "field 'tvErrorVc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodePageActivity target = this.target;
        // A second unbind fails here because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneVerificationCode = null;
        target.btNextForgetpassword = null;
        target.vs = null;
        target.tvErrorVc = null;

        view2131296365.setOnClickListener(null);
        view2131296365 = null;
    }
}
