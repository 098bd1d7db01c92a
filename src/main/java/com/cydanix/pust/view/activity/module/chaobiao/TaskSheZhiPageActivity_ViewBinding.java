/*
 * Binding class that ButterKnife.bind(this) in TaskSheZhiPageActivity uses: it looks up the four
 * annotated views under a source view (the window's decor view by default), stores them in the
 * activity's fields and routes clicks on the type row to onViewClicked. unbind reverses all of
 * this.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskSheZhiPageActivity_ViewBinding implements Unbinder {
  private TaskSheZhiPageActivity target;

  private View llTypeTaskView;

  @UiThread
  public TaskSheZhiPageActivity_ViewBinding(TaskSheZhiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSheZhiPageActivity_ViewBinding(final TaskSheZhiPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvDepCar = Utils.findRequiredViewAsType(source, R.id.tv_dep_car, "field 'tvDepCar'", TextView.class);
    // One lookup serves both the llTypeTask field and the click listener; the view is kept so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_type_task, "field 'llTypeTask' and method 'onViewClicked'");
    target.llTypeTask = Utils.castView(view, R.id.ll_type_task, "field 'llTypeTask'", LinearLayout.class);
    llTypeTaskView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the type picker is not opened twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSheZhiPageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepCar = null;
    target.llTypeTask = null;
    target.refreshLayout = null;
    target.recycler = null;

    llTypeTaskView.setOnClickListener(null);
    llTypeTaskView = null;
  }
}
