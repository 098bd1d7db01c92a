/*
 * Connects CarNewTongji_NumFragment to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the fragment's field, and makes both date labels forward taps
 * to onViewClicked. unbind undoes this by nulling the fields and removing the two listeners, and
 * it may run only once per binding.
 */
package com.cydanix.pust.view.activity.module.carManager.Fragment;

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

public class CarNewTongji_NumFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and is set to null so that a second unbind call can be
   * detected.
   */
  private CarNewTongji_NumFragment target;

  /**
   * The clickable label views are kept here so that unbind can detach their listeners.
   */
  private View tvCarStatisticsStartimeCompanyView;

  private View tvCarStatisticsEndtimeCompanyView;

  @UiThread
  public CarNewTongji_NumFragment_ViewBinding(final CarNewTongji_NumFragment target, View source) {
    this.target = target;

    View view;
    target.tvDepCartj = Utils.findRequiredViewAsType(source, R.id.tv_dep_cartj, "field 'tvDepCartj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsStartimeCompany = Utils.castView(view, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany'", TextView.class);
    tvCarStatisticsStartimeCompanyView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive too quickly, so rapid taps do
    // not open several date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany'", TextView.class);
    tvCarStatisticsEndtimeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarAll = Utils.findRequiredViewAsType(source, R.id.tv_car_all, "field 'tvCarAll'", TextView.class);
    target.tvCarAllIn = Utils.findRequiredViewAsType(source, R.id.tv_car_all_in, "field 'tvCarAllIn'", TextView.class);
    target.tvCarShengyu = Utils.findRequiredViewAsType(source, R.id.tv_car_shengyu, "field 'tvCarShengyu'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvShengyuTab = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_tab, "field 'tvShengyuTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNewTongji_NumFragment target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepCartj = null;
    target.tvCarStatisticsStartimeCompany = null;
    target.tvCarStatisticsEndtimeCompany = null;
    target.tvCarAll = null;
    target.tvCarAllIn = null;
    target.tvCarShengyu = null;
    target.llList = null;
    target.recycler = null;
    target.tvShengyuTab = null;

    // Removing the listeners ensures the views no longer call back into the fragment after unbind.
    tvCarStatisticsStartimeCompanyView.setOnClickListener(null);
    tvCarStatisticsStartimeCompanyView = null;
    tvCarStatisticsEndtimeCompanyView.setOnClickListener(null);
    tvCarStatisticsEndtimeCompanyView = null;
  }
}
