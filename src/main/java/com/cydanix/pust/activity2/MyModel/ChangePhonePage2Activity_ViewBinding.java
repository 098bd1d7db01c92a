/*
 * Connects ChangePhonePage2Activity's annotated fields to views found under a root view and routes
 * clicks on both buttons to its onViewClicked. Each lookup uses ButterKnife's required-view
 * helpers, which throw when an id is missing; the description strings passed in appear in that
 * error. unbind reverses the work by clearing the fields and listeners.
 */
package com.cydanix.pust.activity2.MyModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangePhonePage2Activity_ViewBinding implements Unbinder {
  private ChangePhonePage2Activity target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View btYzmChangephoneView;

  private View btBangdingChangephoneView;

  @UiThread
  public ChangePhonePage2Activity_ViewBinding(ChangePhonePage2Activity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonePage2Activity_ViewBinding(final ChangePhonePage2Activity target, View source) {
    this.target = target;

    View view;
    target.etPhoneChangephone = Utils.findRequiredViewAsType(source, R.id.et_phone_changephone, "field 'etPhoneChangephone'", EditText.class);
    target.tvError1Changephone = Utils.findRequiredViewAsType(source, R.id.tv_error1_changephone, "field 'tvError1Changephone'", TextView.class);
    target.etYzmChangephone = Utils.findRequiredViewAsType(source, R.id.et_yzm_changephone, "field 'etYzmChangephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_yzm_changephone, "field 'btYzmChangephone' and method 'onViewClicked'");
    target.btYzmChangephone = Utils.castView(view, R.id.bt_yzm_changephone, "field 'btYzmChangephone'", Button.class);
    btYzmChangephoneView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks and forwards an accepted click to
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYzmChangphone = Utils.findRequiredViewAsType(source, R.id.ll_yzm_changphone, "field 'llYzmChangphone'", LinearLayout.class);
    target.tvError2Changephone = Utils.findRequiredViewAsType(source, R.id.tv_error2_changephone, "field 'tvError2Changephone'", TextView.class);
    // Both buttons share one onViewClicked handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_bangding_changephone, "field 'btBangdingChangephone' and method 'onViewClicked'");
    target.btBangdingChangephone = Utils.castView(view, R.id.bt_bangding_changephone, "field 'btBangdingChangephone'", Button.class);
    btBangdingChangephoneView = view;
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
    ChangePhonePage2Activity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneChangephone = null;
    target.tvError1Changephone = null;
    target.etYzmChangephone = null;
    target.btYzmChangephone = null;
    target.llYzmChangphone = null;
    target.tvError2Changephone = null;
    target.btBangdingChangephone = null;

    // Removing the listeners drops their references to the activity held by the views.
    btYzmChangephoneView.setOnClickListener(null);
    btYzmChangephoneView = null;
    btBangdingChangephoneView.setOnClickListener(null);
    btBangdingChangephoneView = null;
  }
}
