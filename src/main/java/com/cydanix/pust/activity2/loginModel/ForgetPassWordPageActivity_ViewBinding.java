/*
 * Binds ForgetPassWordPageActivity's three view fields to views found by id under a root view. It
 * also sends clicks on the next button to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * the click listener and may run only once, because a second call throws IllegalStateException.
 */
package com.cydanix.pust.activity2.loginModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ForgetPassWordPageActivity_ViewBinding implements Unbinder {
  private ForgetPassWordPageActivity target;

  private View view2131296365;

  @UiThread
  public ForgetPassWordPageActivity_ViewBinding(ForgetPassWordPageActivity target) {
    // Using the decor view lets ids be looked up anywhere in the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordPageActivity_ViewBinding(final ForgetPassWordPageActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if an id is missing or has the wrong type. The
    // description string names the field in that error.
    target.etPhoneForgetpassword = Utils.findRequiredViewAsType(source, R.id.et_phone_forgetpassword, "field 'etPhoneForgetpassword'", EditText.class);
    target.tvPhoneForgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_phone_forgetpassword, "field 'tvPhoneForgetpassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next_forgetpassword, "field 'btNextForgetpassword' and method 'onViewClicked'");
    target.btNextForgetpassword = Utils.castView(view, R.id.bt_next_forgetpassword, "field 'btNextForgetpassword'", Button.class);
    // The button is kept here so unbind can later detach its listener.
    view2131296365 = view;
    // The debouncing listener ignores repeated taps in quick succession, so one burst of clicks
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordPageActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneForgetpassword = null;
    target.tvPhoneForgetpassword = null;
    target.btNextForgetpassword = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
