/*
 * Binds ChangePhonePageActivity's views by looking each id up under a root view and storing the
 * cast result in the activity's package-private field. Both buttons forward debounced clicks to
 * onViewClicked. unbind clears every field once and detaches both listeners, using the button
 * views kept here.
 */
package com.cydanix.pust.view.activity.module.MyModel;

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

  /**
   * Kept so unbind can detach the listeners after the activity's fields are set to null.
   */
  private View btYzmChangpageView;
  private View btNextChangephoneView;

  /**
   * Uses the decor view, so lookups cover the whole window content.
   */
  public ChangePhonePageActivity_ViewBinding(ChangePhonePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhonePageActivity_ViewBinding(final ChangePhonePageActivity target, View source) {
    this.target = target;

    View view;
    target.tvContentChangephone = Utils.findRequiredViewAsType(source, R.id.tv_content_changephone, "field 'tvContentChangephone'", TextView.class);
    target.etYzmChangephone = Utils.findRequiredViewAsType(source, R.id.et_yzm_changephone, "field 'etYzmChangephone'", EditText.class);
    target.tvErrorChangephone = Utils.findRequiredViewAsType(source, R.id.tv_error_changephone, "field 'tvErrorChangephone'", TextView.class);
    // The view is kept uncast long enough to attach the click listener to the same reference.
    view = Utils.findRequiredView(source, R.id.bt_yzm_changpage, "field 'btYzmChangpage' and method 'onViewClicked'");
    target.btYzmChangpage = Utils.castView(view, R.id.bt_yzm_changpage, "field 'btYzmChangpage'", Button.class);
    btYzmChangpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_changephone, "field 'btNextChangephone' and method 'onViewClicked'");
    target.btNextChangephone = Utils.castView(view, R.id.bt_next_changephone, "field 'btNextChangephone'", Button.class);
    btNextChangephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhonePageActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentChangephone = null;
    target.etYzmChangephone = null;
    target.tvErrorChangephone = null;
    target.btYzmChangpage = null;
    target.btNextChangephone = null;

    btYzmChangpageView.setOnClickListener(null);
    btYzmChangpageView = null;
    btNextChangephoneView.setOnClickListener(null);
    btNextChangephoneView = null;
  }
}
