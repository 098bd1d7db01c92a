/*
 * Finds the four views of AddCarTypePageActivity under a root view and stores them in its fields.
 * Clicks on bt_add_out_in go through a debouncing listener to the no-argument onViewClicked().
 * unbind nulls those fields, removes the listener and throws if it is called a second time.
 */
package com.cydanix.pust.activity2.CarManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddCarTypePageActivity_ViewBinding implements Unbinder {
  private AddCarTypePageActivity target;

  private View viewBtAddOutIn;

  @UiThread
  public AddCarTypePageActivity_ViewBinding(AddCarTypePageActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarTypePageActivity_ViewBinding(final AddCarTypePageActivity target, View source) {
    this.target = target;

    target.etOutInAdd = Utils.findRequiredViewAsType(source, R.id.et_out_in_add, "field 'etOutInAdd'", EditText.class);
    target.rlOutInAdd = Utils.findRequiredViewAsType(source, R.id.rl_out_in_add, "field 'rlOutInAdd'", RelativeLayout.class);
    // The button is looked up once, then used both for the btAddOutIn field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.bt_add_out_in, "field 'btAddOutIn' and method 'onViewClicked'");
    target.btAddOutIn = Utils.castView(view, R.id.bt_add_out_in, "field 'btAddOutIn'", Button.class);
    viewBtAddOutIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOutinName = Utils.findRequiredViewAsType(source, R.id.tv_outin_name, "field 'tvOutinName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarTypePageActivity target = this.target;
    // A null target means unbind already ran; the listener field would then be null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOutInAdd = null;
    target.rlOutInAdd = null;
    target.btAddOutIn = null;
    target.tvOutinName = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtAddOutIn.setOnClickListener(null);
    viewBtAddOutIn = null;
  }
}
