/*
 * Attaches LoginPageActivity's view fields to views found under a root and routes taps on the
 * login button and the two links to onViewClicked. unbind undoes this and may be called only once.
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

public class LoginPageActivity_ViewBinding implements Unbinder {
  private LoginPageActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btLoginpageView;
  private View wjmmLoginpageView;
  private View zczzLoginpageView;

  @UiThread
  public LoginPageActivity_ViewBinding(LoginPageActivity target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPageActivity_ViewBinding(final LoginPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.etPhoneLoginpage = Utils.findRequiredViewAsType(source, R.id.et_phone_loginpage, "field 'etPhoneLoginpage'", EditText.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.etPasswordLoginpage = Utils.findRequiredViewAsType(source, R.id.et_password_loginpage, "field 'etPasswordLoginpage'", EditText.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    target.tvXyLoginpage = Utils.findRequiredViewAsType(source, R.id.tv_xy_loginpage, "field 'tvXyLoginpage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_loginpage, "field 'btLoginpage' and method 'onViewClicked'");
    target.btLoginpage = Utils.castView(view, R.id.bt_loginpage, "field 'btLoginpage'", Button.class);
    btLoginpageView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // click's reset reaches the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wjmm_loginpage, "field 'tvWjmmLoginpage' and method 'onViewClicked'");
    target.tvWjmmLoginpage = Utils.castView(view, R.id.tv_wjmm_loginpage, "field 'tvWjmmLoginpage'", TextView.class);
    wjmmLoginpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zczz_loginpage, "field 'tvZczzLoginpage' and method 'onViewClicked'");
    target.tvZczzLoginpage = Utils.castView(view, R.id.tv_zczz_loginpage, "field 'tvZczzLoginpage'", TextView.class);
    zczzLoginpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogeTv = Utils.findRequiredViewAsType(source, R.id.tv_loge_tv, "field 'tvLogeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPageActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneLoginpage = null;
    target.tvPhoneError = null;
    target.etPasswordLoginpage = null;
    target.tvPasswordError = null;
    target.tvXyLoginpage = null;
    target.btLoginpage = null;
    target.tvWjmmLoginpage = null;
    target.tvZczzLoginpage = null;
    target.tvLogeTv = null;

    // Clearing the listeners drops their references to the activity, which the anonymous classes
    // hold.
    btLoginpageView.setOnClickListener(null);
    btLoginpageView = null;
    wjmmLoginpageView.setOnClickListener(null);
    wjmmLoginpageView = null;
    zczzLoginpageView.setOnClickListener(null);
    zczzLoginpageView = null;
  }
}
