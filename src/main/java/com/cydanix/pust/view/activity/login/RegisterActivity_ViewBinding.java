/*
 * Binds RegisterActivity's phone input, error text, terms text, next button and check image from
 * its layout, and sends clicks on the terms text and the next button to onViewClicked. unbind
 * clears those five fields and detaches both listeners, and may run only once.
 */
package com.cydanix.pust.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080120;

  private View view7f080127;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneReg = Utils.findRequiredViewAsType(source, R.id.et_phone_reg, "field 'etPhoneReg'", EditText.class);
    target.tvErrorReg = Utils.findRequiredViewAsType(source, R.id.tv_error_reg, "field 'tvErrorReg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xy_reg, "field 'tvXyReg' and method 'onViewClicked'");
    target.tvXyReg = Utils.castView(view, R.id.tv_xy_reg, "field 'tvXyReg'", TextView.class);
    view7f080120 = view;
    // Both listeners call the same onViewClicked, which switches on the view id to choose between
    // opening the dialog and checking the phone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_reg, "field 'btNextReg' and method 'onViewClicked'");
    target.btNextReg = Utils.castView(view, R.id.bt_next_reg, "field 'btNextReg'", Button.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a repeat call, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneReg = null;
    target.tvErrorReg = null;
    target.tvXyReg = null;
    target.btNextReg = null;
    target.mCheckIv = null;

    // Detaching the listeners drops their hold on the activity.
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
