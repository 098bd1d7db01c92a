/*
 * Binds the fragment's view fields by id and wires the three clickable views to the fragment's
 * onViewClicked with the clicked view. The constructor does every lookup at once; unbind reverses
 * it by clearing the fragment's fields, detaching the listeners and dropping the target, so an
 * instance can be unbound only once.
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

public class OrderNewTongji_FinishFragment_ViewBinding implements Unbinder {
  private OrderNewTongji_FinishFragment target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View llDepOrdertjView;
  private View tvOrderStatisticsStartimeCompanyView;
  private View tvOrderStatisticsEndtimeCompanyView;

  /**
   * Each lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * from the description string, if the id is missing from source or the view has a different
   * type.
   */
  @UiThread
  public OrderNewTongji_FinishFragment_ViewBinding(final OrderNewTongji_FinishFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDepOrdertj = Utils.findRequiredViewAsType(source, R.id.tv_dep_ordertj, "field 'tvDepOrdertj'", TextView.class);
    // Clickable views are first found as plain View, since the same view also receives a listener,
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ll_dep_ordertj, "field 'llDepOrdertj' and method 'onViewClicked'");
    target.llDepOrdertj = Utils.castView(view, R.id.ll_dep_ordertj, "field 'llDepOrdertj'", LinearLayout.class);
    llDepOrdertjView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the next
    // frame, so a quick double tap does not open the selection page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_statistics_startime_company, "field 'tvOrderStatisticsStartimeCompany' and method 'onViewClicked'");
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
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // repeating the work.
    OrderNewTongji_FinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's onResponse checks tvOrderStatisticsToday for null, relying on this clearing
    // to drop replies that arrive after onDestroyView.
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

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the fragment.
    llDepOrdertjView.setOnClickListener(null);
    llDepOrdertjView = null;
    tvOrderStatisticsStartimeCompanyView.setOnClickListener(null);
    tvOrderStatisticsStartimeCompanyView = null;
    tvOrderStatisticsEndtimeCompanyView.setOnClickListener(null);
    tvOrderStatisticsEndtimeCompanyView = null;
  }
}
