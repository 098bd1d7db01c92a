/*
 * Binds InspectionDayTask1AllFragment's five view fields (a calendar, an image, a text view, a
 * list and a refresh layout) to views found by id in the given root, and clears them again in
 * unbind. No click listeners are set, so unbind only nulls the fields.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionDayTask1AllFragment_ViewBinding implements Unbinder {
  private InspectionDayTask1AllFragment target;

  @UiThread
  public InspectionDayTask1AllFragment_ViewBinding(InspectionDayTask1AllFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain all five views.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", ImageView.class);
    target.tvCalenderview = Utils.findRequiredViewAsType(source, R.id.tv_calenderview, "field 'tvCalenderview'", TextView.class);
    target.recyclerInsday = Utils.findRequiredViewAsType(source, R.id.recycler_insday, "field 'recyclerInsday'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDayTask1AllFragment target = this.target;
    // The binding is single-use: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.open = null;
    target.tvCalenderview = null;
    target.recyclerInsday = null;
    target.refreshLayout = null;
  }
}
