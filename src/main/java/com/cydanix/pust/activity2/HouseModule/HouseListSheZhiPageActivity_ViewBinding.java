/*
 * Fills the activity's two view fields by id from a source view, the decor view by default, and
 * sets them back to null on unbind. findRequiredViewAsType throws if the id is missing or the view
 * has another type, so the layout must contain both views.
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

public class HouseListSheZhiPageActivity_ViewBinding implements Unbinder {
  private HouseListSheZhiPageActivity target;

  @UiThread
  public HouseListSheZhiPageActivity_ViewBinding(HouseListSheZhiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListSheZhiPageActivity_ViewBinding(HouseListSheZhiPageActivity target,
      View source) {
    this.target = target;

    target.tvrecyclerHouseHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_house_heng, "field 'tvrecyclerHouseHeng'", TextView.class);
    target.recyclerHouselist = Utils.findRequiredViewAsType(source, R.id.recycler_houselist, "field 'recyclerHouselist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListSheZhiPageActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvrecyclerHouseHeng = null;
    target.recyclerHouselist = null;
  }
}
