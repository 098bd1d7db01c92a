/*
 * Binds RegistrationPageActivity's four view fields to views found by id and routes clicks on the
 * agreement text and the next button to onViewClicked. The constructor does all lookups and
 * listener wiring at once; unbind reverses it by clearing the fields and listeners, and it can
 * succeed only once.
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

public class RegistrationPageActivity_ViewBinding implements Unbinder {
  private RegistrationPageActivity target;

  private View tvXyRegView;
  private View btNextRegView;

  @UiThread
  public RegistrationPageActivity_ViewBinding(RegistrationPageActivity target) {
    // The default source is the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationPageActivity_ViewBinding(final RegistrationPageActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.etPhoneReg = Utils.findRequiredViewAsType(source, R.id.et_phone_reg, "field 'etPhoneReg'", EditText.class);
    target.tvErrorReg = Utils.findRequiredViewAsType(source, R.id.tv_error_reg, "field 'tvErrorReg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xy_reg, "field 'tvXyReg' and method 'onViewClicked'");
    target.tvXyReg = Utils.castView(view, R.id.tv_xy_reg, "field 'tvXyReg'", TextView.class);
    tvXyRegView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_reg, "field 'btNextReg' and method 'onViewClicked'");
    target.btNextReg = Utils.castView(view, R.id.bt_next_reg, "field 'btNextReg'", Button.class);
    btNextRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationPageActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneReg = null;
    target.tvErrorReg = null;
    target.tvXyReg = null;
    target.btNextReg = null;

    // Removing the listeners drops the views' references to the activity.
    tvXyRegView.setOnClickListener(null);
    tvXyRegView = null;
    btNextRegView.setOnClickListener(null);
    btNextRegView = null;
  }
}
