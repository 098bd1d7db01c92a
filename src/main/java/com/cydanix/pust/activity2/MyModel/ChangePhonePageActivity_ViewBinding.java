/*
 * Connects ChangePhonePageActivity's annotated fields to views in its layout and sends both button
 * clicks to onViewClicked through debouncing listeners. It keeps the two clickable views so that
 * unbind can detach their listeners and null every bound field.
 */
package com.cydanix.pust.activity2.MyModel;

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

public class ChangePhonePageActivity_ViewBinding implements Unbinder {
  private ChangePhonePageActivity target;

  private android.view.View yzmChangpageView;
  private android.view.View nextChangephoneView;

  @UiThread
  public ChangePhonePageActivity_ViewBinding(ChangePhonePageActivity target) {
    // Looks up views in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonePageActivity_ViewBinding(final ChangePhonePageActivity target,
      android.view.View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of a different type, naming the field
    // in the message.
    target.tvContentChangephone = Utils.findRequiredViewAsType(source, R.id.tv_content_changephone, "field 'tvContentChangephone'", TextView.class);
    target.etYzmChangephone = Utils.findRequiredViewAsType(source, R.id.et_yzm_changephone, "field 'etYzmChangephone'", EditText.class);
    target.tvErrorChangephone = Utils.findRequiredViewAsType(source, R.id.tv_error_changephone, "field 'tvErrorChangephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_yzm_changpage, "field 'btYzmChangpage' and method 'onViewClicked'");
    target.btYzmChangpage = Utils.castView(view, R.id.bt_yzm_changpage, "field 'btYzmChangpage'", Button.class);
    yzmChangpageView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_changephone, "field 'btNextChangephone' and method 'onViewClicked'");
    target.btNextChangephone = Utils.castView(view, R.id.bt_next_changephone, "field 'btNextChangephone'", Button.class);
    nextChangephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhonePageActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentChangephone = null;
    target.etYzmChangephone = null;
    target.tvErrorChangephone = null;
    target.btYzmChangpage = null;
    target.btNextChangephone = null;

    // Detaching the listeners stops the views from holding a reference back to the activity after
    // unbinding.
    yzmChangpageView.setOnClickListener(null);
    yzmChangpageView = null;
    nextChangephoneView.setOnClickListener(null);
    nextChangephoneView = null;
  }
}
