/*
 * Binds HouseListPageActivity's breadcrumb TextView and house RecyclerView through ButterKnife,
 * and clears both on unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseListPageActivity_ViewBinding implements Unbinder {
  private HouseListPageActivity target;

  @UiThread
  public HouseListPageActivity_ViewBinding(HouseListPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListPageActivity_ViewBinding(HouseListPageActivity target, View source) {
    this.target = target;

    target.tvrecyclerHouseHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_house_heng, "field 'tvrecyclerHouseHeng'", TextView.class);
    target.recyclerHouselist = Utils.findRequiredViewAsType(source, R.id.recycler_houselist, "field 'recyclerHouselist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListPageActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null; the fields are set to
    // null after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvrecyclerHouseHeng = null;
    target.recyclerHouselist = null;
  }
}
