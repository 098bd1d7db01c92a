/*
 * Binds the five view fields of HouseholdTypeStatistics2Fragment to layout views by id, and sets
 * them to null on unbind.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdTypeStatistics2Fragment_ViewBinding implements Unbinder {
  private HouseholdTypeStatistics2Fragment target;

  public HouseholdTypeStatistics2Fragment_ViewBinding(HouseholdTypeStatistics2Fragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted string names
    // the field in that error.
    target.tvHouseholdtypeCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_householdtype_companyname, "field 'tvHouseholdtypeCompanyname'", TextView.class);
    target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.recyclerHushutongji = Utils.findRequiredViewAsType(source, R.id.recycler_hushutongji, "field 'recyclerHushutongji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseholdTypeStatistics2Fragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseholdtypeCompanyname = null;
    target.tvHouseholdAllhushu = null;
    target.recyclerType = null;
    target.tvRenshu = null;
    target.recyclerHushutongji = null;
  }
}
