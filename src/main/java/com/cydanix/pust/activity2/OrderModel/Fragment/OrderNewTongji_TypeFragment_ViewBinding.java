/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes clicks back
 * to it. The constructor looks up each view by id in source and stores it on the target. For the
 * three clickable views, it also attaches a listener that calls onViewClicked and keeps the view
 * so that listener can be removed later. unbind reverses this; it may run only once and leaves the
 * fragment's view fields null.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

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

public class OrderNewTongji_TypeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private OrderNewTongji_TypeFragment target;

  /**
   * Kept solely so unbind can detach the click listeners it set.
   */
  private View llDepOrdertjView;

  private View startimeCompanyView;

  private View endtimeCompanyView;

  @UiThread
  public OrderNewTongji_TypeFragment_ViewBinding(final OrderNewTongji_TypeFragment target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field and method and are passed for the error raised when a
    // view is missing or has the wrong type.
    target.tvDepOrdertj = Utils.findRequiredViewAsType(source, R.id.tv_dep_ordertj, "field 'tvDepOrdertj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dep_ordertj, "field 'llDepOrdertj' and method 'onViewClicked'");
    target.llDepOrdertj = Utils.castView(view, R.id.ll_dep_ordertj, "field 'llDepOrdertj'", LinearLayout.class);
    llDepOrdertjView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics_startime_company, "field 'tvOrderStatisticsStartimeCompany' and method 'onViewClicked'");
    target.tvOrderStatisticsStartimeCompany = Utils.castView(view, R.id.tv_order_statistics_startime_company, "field 'tvOrderStatisticsStartimeCompany'", TextView.class);
    startimeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics_endtime_company, "field 'tvOrderStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvOrderStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_order_statistics_endtime_company, "field 'tvOrderStatisticsEndtimeCompany'", TextView.class);
    endtimeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.rlFinanceSupervisionTime = Utils.findRequiredViewAsType(source, R.id.rl_finance_supervision_time, "field 'rlFinanceSupervisionTime'", RelativeLayout.class);
    target.tvOrderStatisticsToday = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_today, "field 'tvOrderStatisticsToday'", TextView.class);
    target.tvOrderStatisticsWpdCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_wpd_company, "field 'tvOrderStatisticsWpdCompany'", TextView.class);
    target.tvOrderStatisticsYearlvCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_statistics_yearlv_company, "field 'tvOrderStatisticsYearlvCompany'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rvListOrderStatisticsCompany = Utils.findRequiredViewAsType(source, R.id.rv_list_order_statistics_company, "field 'rvListOrderStatisticsCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewTongji_TypeFragment target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's onResponse tests tvOrderStatisticsToday for null to detect that this nulling
    // has already happened.
    target.tvDepOrdertj = null;
    target.llDepOrdertj = null;
    target.tvOrderStatisticsStartimeCompany = null;
    target.tvOrderStatisticsEndtimeCompany = null;
    target.rlFinanceSupervisionTime = null;
    target.tvOrderStatisticsToday = null;
    target.tvOrderStatisticsWpdCompany = null;
    target.tvOrderStatisticsYearlvCompany = null;
    target.llList = null;
    target.rvListOrderStatisticsCompany = null;

    // Listeners are removed so the views no longer call back into the fragment.
    llDepOrdertjView.setOnClickListener(null);
    llDepOrdertjView = null;
    startimeCompanyView.setOnClickListener(null);
    startimeCompanyView = null;
    endtimeCompanyView.setOnClickListener(null);
    endtimeCompanyView = null;
  }
}
