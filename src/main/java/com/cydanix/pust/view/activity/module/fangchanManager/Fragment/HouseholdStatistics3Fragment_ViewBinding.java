/*
 * Binds the five view fields of HouseholdStatistics3Fragment to views in the inflated layout by
 * id, and sets them back to null on unbind.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdStatistics3Fragment_ViewBinding implements Unbinder {
  private HouseholdStatistics3Fragment target;

  public HouseholdStatistics3Fragment_ViewBinding(HouseholdStatistics3Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvHouseholdCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_household_companyname, "field 'tvHouseholdCompanyname'", TextView.class);
    target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
    target.llHousehold2 = Utils.findRequiredViewAsType(source, R.id.ll_household2, "field 'llHousehold2'", LinearLayout.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.recyclerHushutongji = Utils.findRequiredViewAsType(source, R.id.recycler_hushutongji, "field 'recyclerHushutongji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseholdStatistics3Fragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseholdCompanyname = null;
    target.tvHouseholdAllhushu = null;
    target.llHousehold2 = null;
    target.tvRenshu = null;
    target.recyclerHushutongji = null;
  }
}
