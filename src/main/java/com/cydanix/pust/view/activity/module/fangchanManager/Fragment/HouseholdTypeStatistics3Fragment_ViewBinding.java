/*
 * Connects HouseholdTypeStatistics3Fragment's five view fields to the views with matching ids in
 * the inflated layout, and unbind sets them back to null. Each lookup is required, so a missing id
 * or a view of another type throws at bind time, naming the field in the message.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdTypeStatistics3Fragment_ViewBinding implements Unbinder {
  private HouseholdTypeStatistics3Fragment target;

  public HouseholdTypeStatistics3Fragment_ViewBinding(HouseholdTypeStatistics3Fragment target,
      View source) {
    this.target = target;

    target.tvHouseholdtypeCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_householdtype_companyname, "field 'tvHouseholdtypeCompanyname'", TextView.class);
    target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.recyclerHushutongji = Utils.findRequiredViewAsType(source, R.id.recycler_hushutongji, "field 'recyclerHushutongji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseholdTypeStatistics3Fragment target = this.target;
    // unbind can succeed only once, because target is cleared on the first call; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseholdtypeCompanyname = null;
    target.tvHouseholdAllhushu = null;
    target.recyclerType = null;
    target.tvRenshu = null;
    target.recyclerHushutongji = null;
  }
}
