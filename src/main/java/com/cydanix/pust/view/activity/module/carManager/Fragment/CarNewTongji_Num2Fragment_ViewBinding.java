/*
 * Links CarNewTongji_Num2Fragment's annotated fields to the views in its inflated layout and sends
 * clicks on the two time labels to its onViewClicked. The constructor does every lookup at once
 * and fails with an error from Utils if an id is missing or has the wrong type; unbind undoes this
 * exactly once.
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

public class CarNewTongji_Num2Fragment_ViewBinding implements Unbinder {
  private CarNewTongji_Num2Fragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131298377;

  private View view2131298376;

  @UiThread
  public CarNewTongji_Num2Fragment_ViewBinding(CarNewTongji_Num2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // error raised when the view is missing.
    target.tvDepCartj = Utils.findRequiredViewAsType(source, R.id.tv_dep_cartj, "field 'tvDepCartj'", TextView.class);
    // The clickable labels are first looked up as plain views, so the same instance can be cast
    // into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsStartimeCompany = Utils.castView(view, R.id.tv_car_statistics_startime_company, "field 'tvCarStatisticsStartimeCompany'", TextView.class);
    view2131298377 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one time
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany' and method 'onViewClicked'");
    target.tvCarStatisticsEndtimeCompany = Utils.castView(view, R.id.tv_car_statistics_endtime_company, "field 'tvCarStatisticsEndtimeCompany'", TextView.class);
    view2131298376 = view;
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
    CarNewTongji_Num2Fragment target = this.target;
    // A second call throws rather than doing nothing, because the first call sets target to null.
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

    // Removing the listeners from the saved views stops the detached views from calling back into
    // the fragment.
    view2131298377.setOnClickListener(null);
    view2131298377 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
  }
}
