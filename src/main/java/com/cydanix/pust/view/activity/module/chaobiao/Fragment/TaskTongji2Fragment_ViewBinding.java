/*
 * Connects TaskTongji2Fragment's twelve @BindView fields to views in an inflated layout, and
 * disconnects them again. The constructor looks up each id in source and assigns the view to the
 * matching field of the target. unbind nulls the same fields. ButterKnife.bind in the fragment's
 * onCreateView returns this object, and onDestroyView calls unbind on it.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class TaskTongji2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private TaskTongji2Fragment target;

  public TaskTongji2Fragment_ViewBinding(TaskTongji2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a mismatched layout fails at bind time.
    target.tvDepTasktj = Utils.findRequiredViewAsType(source, R.id.tv_dep_tasktj, "field 'tvDepTasktj'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.shaixuanText = Utils.findRequiredViewAsType(source, R.id.shaixuan_text, "field 'shaixuanText'", TextView.class);
    target.tvAllTasktj = Utils.findRequiredViewAsType(source, R.id.tv_all_tasktj, "field 'tvAllTasktj'", TextView.class);
    target.tvFinishTasktj = Utils.findRequiredViewAsType(source, R.id.tv_finish_tasktj, "field 'tvFinishTasktj'", TextView.class);
    target.tvYuqiTasktj = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_tasktj, "field 'tvYuqiTasktj'", TextView.class);
    target.tvFinishlvTasktj = Utils.findRequiredViewAsType(source, R.id.tv_finishlv_tasktj, "field 'tvFinishlvTasktj'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.llOverdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerPeople = Utils.findRequiredViewAsType(source, R.id.recycler_people, "field 'recyclerPeople'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskTongji2Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above catches any later call.
    this.target = null;

    target.tvDepTasktj = null;
    target.dateTv = null;
    target.shaixuanText = null;
    target.tvAllTasktj = null;
    target.tvFinishTasktj = null;
    target.tvYuqiTasktj = null;
    target.tvFinishlvTasktj = null;
    target.llTask = null;
    target.llSuccess = null;
    target.llOverdue = null;
    target.recycler = null;
    target.recyclerPeople = null;
  }
}
