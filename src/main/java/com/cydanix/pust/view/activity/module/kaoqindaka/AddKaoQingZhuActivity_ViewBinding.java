/*
 * Connects the views of the attendance-group add screen to fields on the activity and sends taps
 * on three rows to the activity's click handler. The constructor looks up each view by id under a
 * root view and assigns it to a field of the target. Each of the three row layouts also gets a
 * debounced listener that calls target.onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.SwitchButton;

public class AddKaoQingZhuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared, which is how a second unbind is
   * detected.
   */
  private AddKaoQingZhuActivity target;

  /**
   * The three row views are kept only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View peopleKqClickView;

  private View bcKqClickView;

  private View fsKqClickView;

  @UiThread
  public AddKaoQingZhuActivity_ViewBinding(AddKaoQingZhuActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKaoQingZhuActivity_ViewBinding(final AddKaoQingZhuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvNameKq = Utils.findRequiredViewAsType(source, R.id.tv_name_kq, "field 'tvNameKq'", EditText.class);
    target.llNameKq = Utils.findRequiredViewAsType(source, R.id.ll_name_kq, "field 'llNameKq'", LinearLayout.class);
    target.tvPeopleKq = Utils.findRequiredViewAsType(source, R.id.tv_people_kq, "field 'tvPeopleKq'", TextView.class);
    View view;
    // The row is found once as a plain View and then cast, so the same reference is stored in the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_people_kq, "field 'llPeopleKq' and method 'onViewClicked'");
    target.llPeopleKq = Utils.castView(view, R.id.ll_people_kq, "field 'llPeopleKq'", LinearLayout.class);
    peopleKqClickView = view;
    // A debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share onViewClicked; the activity must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvBcKq = Utils.findRequiredViewAsType(source, R.id.tv_bc_kq, "field 'tvBcKq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bc_kq, "field 'llBcKq' and method 'onViewClicked'");
    target.llBcKq = Utils.castView(view, R.id.ll_bc_kq, "field 'llBcKq'", LinearLayout.class);
    bcKqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFsKq = Utils.findRequiredViewAsType(source, R.id.tv_fs_kq, "field 'tvFsKq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fs_kq, "field 'llFsKq' and method 'onViewClicked'");
    target.llFsKq = Utils.castView(view, R.id.ll_fs_kq, "field 'llFsKq'", LinearLayout.class);
    fsKqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddKaoQingZhuActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameKq = null;
    target.llNameKq = null;
    target.tvPeopleKq = null;
    target.llPeopleKq = null;
    target.tvBcKq = null;
    target.llBcKq = null;
    target.tvFsKq = null;
    target.llFsKq = null;
    target.switchBtn = null;

    // Detaching the listeners stops these views from holding anonymous listeners that reference
    // the activity.
    peopleKqClickView.setOnClickListener(null);
    peopleKqClickView = null;
    bcKqClickView.setOnClickListener(null);
    bcKqClickView = null;
    fsKqClickView.setOnClickListener(null);
    fsKqClickView = null;
  }
}
