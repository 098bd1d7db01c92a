/*
 * Connects CarNewTongji_TypeFragment's view fields to the views in its inflated layout and routes
 * clicks on the two date labels to onViewClicked. The constructor looks up each id and fails if a
 * required view is missing or has the wrong type. unbind undoes this by nulling the fields and
 * removing the listeners.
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

public class CarNewTongji_TypeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private CarNewTongji_TypeFragment target;

  private View startimeCompanyView;
  private View endtimeCompanyView;

  @UiThread
  public CarNewTongji_TypeFragment_ViewBinding(final CarNewTongji_TypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDepCartj = Utils.findRequiredViewAsType(source, R.id.tv_dep_cartj, "field 'tvDepCartj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsStartimeCompany = Utils.castView(view, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany'", TextView.class);
    // The label views are kept so unbind can remove their click listeners.
    startimeCompanyView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany'", TextView.class);
    endtimeCompanyView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNewTongji_TypeFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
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

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners.
    startimeCompanyView.setOnClickListener(null);
    startimeCompanyView = null;
    endtimeCompanyView.setOnClickListener(null);
    endtimeCompanyView = null;
  }
}
