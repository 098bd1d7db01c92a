/*
 * Connects LoginActivity's view fields to views in its layout and routes clicks on three of them
 * to the activity's onViewClicked. The constructor looks up each view by id, casts it, stores it
 * on the activity, and keeps its own references to the three clickable views; unbind later
 * reverses both steps. A view that is absent from the layout, or of the wrong class, fails at
 * construction rather than on first use.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three View fields hold the clickable views so unbind can still detach their listeners
   * after the activity's own fields are nulled.
   */
  private View view7f080125;

  private View view7f080129;

  private View view7f080123;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneLoginpage = Utils.findRequiredViewAsType(source, R.id.et_phone_loginpage, "field 'etPhoneLoginpage'", EditText.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.etPasswordLoginpage = Utils.findRequiredViewAsType(source, R.id.et_password_loginpage, "field 'etPasswordLoginpage'", EditText.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    target.tvXyLoginpage = Utils.findRequiredViewAsType(source, R.id.tv_xy_loginpage, "field 'tvXyLoginpage'", TextView.class);
    // The button is fetched as a plain View first so the same reference can be cast into the
    // activity field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'btLoginpage' and method 'onViewClicked'");
    target.btLoginpage = Utils.castView(view, R.id.loginBtn, "field 'btLoginpage'", Button.class);
    view7f080125 = view;
    // Each listener captures the activity and forwards the clicked view, so onViewClicked must
    // tell the three senders apart by id; ButterKnife's debouncing drops repeat clicks that arrive
    // before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wjmm_loginpage, "field 'tvWjmmLoginpage' and method 'onViewClicked'");
    target.tvWjmmLoginpage = Utils.castView(view, R.id.tv_wjmm_loginpage, "field 'tvWjmmLoginpage'", TextView.class);
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zczz_loginpage, "field 'tvZczzLoginpage' and method 'onViewClicked'");
    target.tvZczzLoginpage = Utils.castView(view, R.id.tv_zczz_loginpage, "field 'tvZczzLoginpage'", TextView.class);
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogeTv = Utils.findRequiredViewAsType(source, R.id.tv_loge_tv, "field 'tvLogeTv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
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
    target.mCheckIv = null;

    // Listeners are removed because each one holds the activity; leaving them in place would keep
    // it reachable through the views.
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
