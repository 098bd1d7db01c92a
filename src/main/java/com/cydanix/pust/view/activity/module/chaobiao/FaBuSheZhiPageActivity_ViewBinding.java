/*
 * Connects FaBuSheZhiPageActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the three filter rows a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and removing the row listeners, and a second unbind throws IllegalStateException.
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

public class FaBuSheZhiPageActivity_ViewBinding implements Unbinder {
  private FaBuSheZhiPageActivity target;

  /**
   * Kept only so unbind can detach the listener set on this row. The same holds for the next two
   * fields.
   */
  private View view2131297414;

  private View view2131297402;

  private View view2131297400;

  @UiThread
  public FaBuSheZhiPageActivity_ViewBinding(FaBuSheZhiPageActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuSheZhiPageActivity_ViewBinding(final FaBuSheZhiPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once with the quoted description if the id is missing from
    // the layout or the view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_task, "field 'llTypeTask' and method 'onViewClicked'");
    target.llTypeTask = Utils.castView(view, R.id.ll_type_task, "field 'llTypeTask'", LinearLayout.class);
    view2131297414 = view;
    // All three rows share onViewClicked, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_type, "field 'llTaskType' and method 'onViewClicked'");
    target.llTaskType = Utils.castView(view, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuSheZhiPageActivity target = this.target;
    // target is nulled just below, so this check makes a second unbind fail instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llTypeTask = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvTaskType = null;
    target.llTaskType = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
  }
}
