/*
 * Butter Knife binding for InsNewTongji_DayFragment, created by ButterKnife.bind in its
 * onCreateView and released through unbind in onDestroyView. The constructor assigns each bound
 * view field by id. It gives three of the views debouncing click listeners that forward to
 * onViewClicked. unbind nulls the fields and detaches those listeners, and it can run only once.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class InsNewTongji_DayFragment_ViewBinding implements Unbinder {
  private InsNewTongji_DayFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field but still has to detach
   * this view's listener. The other two view fields do the same for their views.
   */
  private View llDepOrdertjView;

  private View tvOrderStatisticsStartimeCompanyView;

  private View tvOrderStatisticsEndtimeCompanyView;

  @UiThread
  public InsNewTongji_DayFragment_ViewBinding(final InsNewTongji_DayFragment target, View source) {
    this.target = target;

    View view;
    target.tvDepOrdertj = Utils.findRequiredViewAsType(source, R.id.tv_dep_ordertj, "field 'tvDepOrdertj'", TextView.class);
    // The plain lookup keeps a View for the listener, and castView then checks the type for the
    // field. The message names both the field and the method, so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_dep_ordertj, "field 'llDepOrdertj' and method 'onViewClicked'");
    target.llDepOrdertj = Utils.castView(view, R.id.ll_dep_ordertj, "field 'llDepOrdertj'", LinearLayout.class);
    llDepOrdertjView = view;
    // The debouncing listener drops a click that comes in right behind one still being handled. A
    // double tap therefore opens only one selection screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics_startime_company, "field 'tvOrderStatisticsStartimeCompany' and method 'onViewClicked'");
    // The start label gets the same pattern as the department row: type check, stored view,
    // forwarding listener.
    target.tvOrderStatisticsStartimeCompany = Utils.castView(view, R.id.tv_order_statistics_startime_company, "field 'tvOrderStatisticsStartimeCompany'", TextView.class);
    tvOrderStatisticsStartimeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics_endtime_company, "field 'tvOrderStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvOrderStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_order_statistics_endtime_company, "field 'tvOrderStatisticsEndtimeCompany'", TextView.class);
    tvOrderStatisticsEndtimeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so the single typed lookup is enough.
    target.rlFinanceSupervisionTime = Utils.findRequiredViewAsType(source, R.id.rl_finance_supervision_time, "field 'rlFinanceSupervisionTime'", RelativeLayout.class);
    target.tvOrderStatisticsToday = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_today, "field 'tvOrderStatisticsToday'", TextView.class);
    target.tvOrderStatisticsWpdCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_wpd_company, "field 'tvOrderStatisticsWpdCompany'", TextView.class);
    target.tvOrderStatisticsFinishnumCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_finishnum_company, "field 'tvOrderStatisticsFinishnumCompany'", TextView.class);
    target.tvOrderStatisticsYearlvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_yearlv_company, "field 'tvOrderStatisticsYearlvCompany'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rvListOrderStatisticsCompany = Utils.findRequiredViewAsType(source, R.id.rv_list_order_statistics_company, "field 'rvListOrderStatisticsCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsNewTongji_DayFragment target = this.target;
    // The first unbind nulled this.target, so a repeat ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepOrdertj = null;
    target.llDepOrdertj = null;
    target.tvOrderStatisticsStartimeCompany = null;
    target.tvOrderStatisticsEndtimeCompany = null;
    target.rlFinanceSupervisionTime = null;
    target.tvOrderStatisticsToday = null;
    target.tvOrderStatisticsWpdCompany = null;
    target.tvOrderStatisticsFinishnumCompany = null;
    target.tvOrderStatisticsYearlvCompany = null;
    target.llList = null;
    target.rvListOrderStatisticsCompany = null;

    // Detaching the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    llDepOrdertjView.setOnClickListener(null);
    llDepOrdertjView = null;
    tvOrderStatisticsStartimeCompanyView.setOnClickListener(null);
    tvOrderStatisticsStartimeCompanyView = null;
    tvOrderStatisticsEndtimeCompanyView.setOnClickListener(null);
    tvOrderStatisticsEndtimeCompanyView = null;
  }
}
