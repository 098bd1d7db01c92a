/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskUserDetailTongJi3Fragment_ViewBinding implements Unbinder {
  private TaskUserDetailTongJi3Fragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or the view has a different
   * type, so the layout must contain all four ids.
   */
  public TaskUserDetailTongJi3Fragment_ViewBinding(TaskUserDetailTongJi3Fragment target,
      View source) {
    this.target = target;

    target.tvTaskChaobiao = Utils.findRequiredViewAsType(source, R.id.tv_task_chaobiao, "field 'tvTaskChaobiao'", TextView.class);
    target.llTaskChaobiao = Utils.findRequiredViewAsType(source, R.id.ll_task_chaobiao, "field 'llTaskChaobiao'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskUserDetailTongJi3Fragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once onDestroyView unbinds.
    target.tvTaskChaobiao = null;
    target.llTaskChaobiao = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
