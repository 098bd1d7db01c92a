/*
 * Binds the views of the password-change screen into fields of UpDatePassWordActivity, wires its
 * submit button to onViewClicked, and undoes all of this in unbind. The constructor finds each
 * view by id under a source view, which is the activity's decor view by default. The button view
 * is also kept here so its listener can be removed later. unbind may run only once per binding,
 * because a second call throws.
 */
package com.cydanix.pust.activity2.SheZhiModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class UpDatePassWordActivity_ViewBinding implements Unbinder {
  private UpDatePassWordActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor sets.
   */
  private View btnUpdatePwdView;

  @UiThread
  public UpDatePassWordActivity_ViewBinding(UpDatePassWordActivity target) {
    // The whole window's decor view is the search root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDatePassWordActivity_ViewBinding(final UpDatePassWordActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.etOldpwdUpdatepass = Utils.findRequiredViewAsType(source, R.id.et_oldpwd_updatepass, "field 'etOldpwdUpdatepass'", EditText.class);
    target.tvError1Oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_error1_oldpwd, "field 'tvError1Oldpwd'", TextView.class);
    target.etNewpwdOldpwd1 = Utils.findRequiredViewAsType(source, R.id.et_newpwd_oldpwd1, "field 'etNewpwdOldpwd1'", EditText.class);
    target.tvError2Oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_error2_oldpwd, "field 'tvError2Oldpwd'", TextView.class);
    target.etNewpwdOldpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd_oldpwd2, "field 'etNewpwdOldpwd2'", EditText.class);
    target.tvError3Oldpwd = Utils.findRequiredViewAsType(source, R.id.tv_error3_oldpwd, "field 'tvError3Oldpwd'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_update_pwd, "field 'btnUpdatePwd' and method 'onViewClicked'");
    target.btnUpdatePwd = Utils.castView(view, R.id.btn_update_pwd, "field 'btnUpdatePwd'", Button.class);
    btnUpdatePwdView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llUppwdTop = Utils.findRequiredViewAsType(source, R.id.ll_uppwd_top, "field 'llUppwdTop'", LinearLayout.class);
    target.rlUppwd = Utils.findRequiredViewAsType(source, R.id.rl_uppwd, "field 'rlUppwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDatePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeated unbind fail the null check above.
    this.target = null;

    target.etOldpwdUpdatepass = null;
    target.tvError1Oldpwd = null;
    target.etNewpwdOldpwd1 = null;
    target.tvError2Oldpwd = null;
    target.etNewpwdOldpwd2 = null;
    target.tvError3Oldpwd = null;
    target.btnUpdatePwd = null;
    target.llUppwdTop = null;
    target.rlUppwd = null;

    btnUpdatePwdView.setOnClickListener(null);
    btnUpdatePwdView = null;
  }
}
