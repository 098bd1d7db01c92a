/*
 * Binds the AddGoInKouPageActivity text field, container and button by id, and sends debounced
 * button clicks to the activity's no-argument onViewClicked(). unbind clears these fields, removes
 * the button's listener and throws on a second call, because the null target marks the bindings as
 * cleared.
 */
package com.cydanix.pust.activity2.GoInModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddGoInKouPageActivity_ViewBinding implements Unbinder {
  private AddGoInKouPageActivity target;

  /**
   * Button reference kept so unbind can detach its click listener.
   */
  private View view2131296342;

  @UiThread
  public AddGoInKouPageActivity_ViewBinding(AddGoInKouPageActivity target) {
    // Lookups use the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoInKouPageActivity_ViewBinding(final AddGoInKouPageActivity target, View source) {
    this.target = target;

    View view;
    target.etOutInAdd = Utils.findRequiredViewAsType(source, R.id.et_out_in_add, "field 'etOutInAdd'", EditText.class);
    target.rlOutInAdd = Utils.findRequiredViewAsType(source, R.id.rl_out_in_add, "field 'rlOutInAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_out_in, "field 'btAddOutIn' and method 'onViewClicked'");
    target.btAddOutIn = Utils.castView(view, R.id.bt_add_out_in, "field 'btAddOutIn'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because only this button routes to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoInKouPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above.
    this.target = null;

    target.etOutInAdd = null;
    target.rlOutInAdd = null;
    target.btAddOutIn = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
