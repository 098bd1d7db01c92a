/*
 * Links a CarNewTongji_Type2Fragment to the views inside a given root: it fills each view field by
 * id and sends clicks on the two date labels to onViewClicked. unbind undoes all of this once and
 * fails if called again. Each lookup fails with an error naming the field if the id is missing or
 * the view has the wrong type.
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

public class CarNewTongji_Type2Fragment_ViewBinding implements Unbinder {
  private CarNewTongji_Type2Fragment target;

  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View startimeView;
  private View endtimeView;

  @UiThread
  public CarNewTongji_Type2Fragment_ViewBinding(CarNewTongji_Type2Fragment target, View source) {
    this.target = target;

    target.tvDepCartj = Utils.findRequiredViewAsType(source, R.id.tv_dep_cartj, "field 'tvDepCartj'", TextView.class);
    View view;
    // One lookup serves both the field and the click target; the description names both for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsStartimeCompany = Utils.castView(view, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany'", TextView.class);
    startimeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany'", TextView.class);
    endtimeView = view;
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
    CarNewTongji_Type2Fragment target = this.target;
    // target set to null is the marker that bindings were already cleared, so a second call throws
    // here.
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

    // Detaching the listeners removes the views' references back to the fragment through
    // target.onViewClicked.
    startimeView.setOnClickListener(null);
    startimeView = null;
    endtimeView.setOnClickListener(null);
    endtimeView = null;
  }
}
