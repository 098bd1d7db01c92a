/*
 * Links the fragment's annotated fields to the views found by id inside the inflated layout, and
 * routes clicks on the department, type and date rows to onViewClicked. The constructor fills
 * every field and listener, and unbind clears them all so the fragment holds no views after its
 * view is destroyed. A binding can be unbound only once; a second call throws.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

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

public class AllTaskDayListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private AllTaskDayListFragment target;

  /**
   * Row views are kept here so unbind can remove their click listeners after the fragment's fields
   * are nulled.
   */
  private View viewLlDepAllday;

  private View viewLlTypeAllday;

  private View viewLlDateAllday;

  @UiThread
  public AllTaskDayListFragment_ViewBinding(final AllTaskDayListFragment target, View source) {
    this.target = target;

    View view;
    target.tvDepAllday = Utils.findRequiredViewAsType(source, R.id.tv_dep_allday, "field 'tvDepAllday'", TextView.class);
    // ButterKnife's findRequiredView throws if the id is missing from the layout, naming the field
    // and method given in the message.
    view = Utils.findRequiredView(source, R.id.ll_dep_allday, "field 'llDepAllday' and method 'onViewClicked'");
    target.llDepAllday = Utils.castView(view, R.id.ll_dep_allday, "field 'llDepAllday'", LinearLayout.class);
    viewLlDepAllday = view;
    // ButterKnife's debouncing listener suppresses rapid duplicate clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeAllday = Utils.findRequiredViewAsType(source, R.id.tv_type_allday, "field 'tvTypeAllday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_allday, "field 'llTypeAllday' and method 'onViewClicked'");
    target.llTypeAllday = Utils.castView(view, R.id.ll_type_allday, "field 'llTypeAllday'", LinearLayout.class);
    viewLlTypeAllday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateAllday = Utils.findRequiredViewAsType(source, R.id.tv_date_allday, "field 'tvDateAllday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_allday, "field 'llDateAllday' and method 'onViewClicked'");
    target.llDateAllday = Utils.castView(view, R.id.ll_date_allday, "field 'llDateAllday'", LinearLayout.class);
    viewLlDateAllday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout have no click handlers, so only their fields are set.
    target.recyclerAllDay = Utils.findRequiredViewAsType(source, R.id.recycler_all_day, "field 'recyclerAllDay'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTaskDayListFragment target = this.target;
    // Guards against a second unbind, which would otherwise operate on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above stops any repeated call.
    this.target = null;

    target.tvDepAllday = null;
    target.llDepAllday = null;
    target.tvTypeAllday = null;
    target.llTypeAllday = null;
    target.tvDateAllday = null;
    target.llDateAllday = null;
    target.recyclerAllDay = null;
    target.refreshLayout = null;

    // Detaching the listeners stops them from holding the fragment through these row views.
    viewLlDepAllday.setOnClickListener(null);
    viewLlDepAllday = null;
    viewLlTypeAllday.setOnClickListener(null);
    viewLlTypeAllday = null;
    viewLlDateAllday.setOnClickListener(null);
    viewLlDateAllday = null;
  }
}
