/*
 * Binds ChoiceTaskPageActivity's list and refresh layout to the views with ids recycler_taskseting
 * and refreshLayout, using the activity's decor view as the root when no other view is given.
 */
package com.cydanix.pust.view.activity.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceTaskPageActivity_ViewBinding implements Unbinder {
  private ChoiceTaskPageActivity target;

  @UiThread
  public ChoiceTaskPageActivity_ViewBinding(ChoiceTaskPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTaskPageActivity_ViewBinding(ChoiceTaskPageActivity target, View source) {
    this.target = target;

    // Both views are required; a layout missing either id, or holding a view of another type
    // there, makes binding throw.
    target.recyclerTaskseting = Utils.findRequiredViewAsType(source, R.id.recycler_taskseting, "field 'recyclerTaskseting'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTaskPageActivity target = this.target;
    // Guards against a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTaskseting = null;
    target.refreshLayout = null;
  }
}
