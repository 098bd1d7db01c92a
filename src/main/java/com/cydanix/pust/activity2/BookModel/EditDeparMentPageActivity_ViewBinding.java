/*
 * Binds EditDeparMentPageActivity's name field and delete row, routes debounced clicks on the row
 * to the activity's no-argument onViewClicked, and releases both in unbind.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditDeparMentPageActivity_ViewBinding implements Unbinder {
  private EditDeparMentPageActivity target;

  /**
   * Kept separately because unbind clears the target's field before it removes the listener.
   */
  private View rlShanchuEditdepView;

  @UiThread
  public EditDeparMentPageActivity_ViewBinding(EditDeparMentPageActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeparMentPageActivity_ViewBinding(final EditDeparMentPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.etDepnameEditdep = Utils.findRequiredViewAsType(source, R.id.et_depname_editdep, "field 'etDepnameEditdep'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_shanchu_editdep, "field 'rlShanchuEditdep' and method 'onViewClicked'");
    target.rlShanchuEditdep = Utils.castView(view, R.id.rl_shanchu_editdep, "field 'rlShanchuEditdep'", RelativeLayout.class);
    rlShanchuEditdepView = view;
    // The view argument is dropped, since only one view calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeparMentPageActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDepnameEditdep = null;
    target.rlShanchuEditdep = null;

    rlShanchuEditdepView.setOnClickListener(null);
    rlShanchuEditdepView = null;
  }
}
