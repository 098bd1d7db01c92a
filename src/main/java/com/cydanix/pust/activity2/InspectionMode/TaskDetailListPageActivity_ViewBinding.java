/*
 * Looks up four views of a TaskDetailListPageActivity by id, casts each to its declared type and
 * stores it in that activity's fields, then sets those fields back to null on unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class TaskDetailListPageActivity_ViewBinding implements Unbinder {
  private TaskDetailListPageActivity target;

  @UiThread
  public TaskDetailListPageActivity_ViewBinding(TaskDetailListPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailListPageActivity_ViewBinding(TaskDetailListPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, and
    // names the field in the message, so a layout change fails here at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvYuqiyuyan = Utils.findRequiredViewAsType(source, R.id.tv_yuqiyuyan, "field 'tvYuqiyuyan'", TextView.class);
    target.llYuqiyuyan = Utils.findRequiredViewAsType(source, R.id.ll_yuqiyuyan, "field 'llYuqiyuyan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailListPageActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTaskTitle = null;
    target.tvYuqiyuyan = null;
    target.llYuqiyuyan = null;
  }
}
