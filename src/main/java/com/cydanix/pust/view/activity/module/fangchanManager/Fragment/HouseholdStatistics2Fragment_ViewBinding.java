/*
 * ButterKnife binding for HouseholdStatistics2Fragment. The constructor looks up six views by id
 * and stores them in the fragment's fields, throwing if one is missing or has the wrong type.
 * unbind, called from the fragment's onDestroyView, nulls those fields, which is why setData
 * checks the header view for null.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseholdStatistics2Fragment_ViewBinding implements Unbinder {
  private HouseholdStatistics2Fragment target;

  @UiThread
  public HouseholdStatistics2Fragment_ViewBinding(HouseholdStatistics2Fragment target,
      View source) {
    this.target = target;

    target.tvHouseholdCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_household_companyname, "field 'tvHouseholdCompanyname'", TextView.class);
    target.tvHouseholdAllhushu = Utils.findRequiredViewAsType(source, R.id.tv_household_allhushu, "field 'tvHouseholdAllhushu'", TextView.class);
    target.llHousehold2 = Utils.findRequiredViewAsType(source, R.id.ll_household2, "field 'llHousehold2'", LinearLayout.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.recyclerHushutongji = Utils.findRequiredViewAsType(source, R.id.recycler_hushutongji, "field 'recyclerHushutongji'", RecyclerView.class);
    target.rvUserNum = Utils.findRequiredViewAsType(source, R.id.rv_user_num, "field 'rvUserNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdStatistics2Fragment target = this.target;
    // The target is cleared first, so a repeated unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseholdCompanyname = null;
    target.tvHouseholdAllhushu = null;
    target.llHousehold2 = null;
    target.tvRenshu = null;
    target.recyclerHushutongji = null;
    target.rvUserNum = null;
  }
}
