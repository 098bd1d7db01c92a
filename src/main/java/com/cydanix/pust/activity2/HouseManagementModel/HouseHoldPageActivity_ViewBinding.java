/*
 * Binds the header TextView and the tree RecyclerView of HouseHoldPageActivity from the layout,
 * using the activity's decor view as the search root. unbind nulls both fields and the target, and
 * throws on a second call.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseHoldPageActivity_ViewBinding implements Unbinder {
  private HouseHoldPageActivity target;

  @UiThread
  public HouseHoldPageActivity_ViewBinding(HouseHoldPageActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldPageActivity_ViewBinding(HouseHoldPageActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id or holding a view of another type
    // throws during binding.
    target.tvrecyclerHouseHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_house_heng, "field 'tvrecyclerHouseHeng'", TextView.class);
    target.recyclerHouselist = Utils.findRequiredViewAsType(source, R.id.recycler_houselist, "field 'recyclerHouselist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldPageActivity target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvrecyclerHouseHeng = null;
    target.recyclerHouselist = null;
  }
}
