/*
 * Wires the four views of HouseUnitTongJiActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if the id is
 * missing or the view has another type. unbind sets the fields back to null.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.DiscView;

public class HouseUnitTongJiActivity_ViewBinding implements Unbinder {
  private HouseUnitTongJiActivity target;

  @UiThread
  public HouseUnitTongJiActivity_ViewBinding(HouseUnitTongJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseUnitTongJiActivity_ViewBinding(HouseUnitTongJiActivity target, View source) {
    this.target = target;

    target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
    target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseUnitTongJiActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuhuCompanyname = null;
    target.tvAllrenshu = null;
    target.discview = null;
    target.rvListZhuhutype = null;
  }
}
