/*
 * Connects the four view fields of HouseUnitTongJiActivity to the views with matching ids, and
 * clears them on unbind.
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
import com.cydanix.pust.Util.disc.DiscView;

public class HouseUnitTongJiActivity_ViewBinding implements Unbinder {
  private HouseUnitTongJiActivity target;

  /**
   * Used when no root view is passed: looks the views up under the activity window's decor view.
   */
  @UiThread
  public HouseUnitTongJiActivity_ViewBinding(HouseUnitTongJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseUnitTongJiActivity_ViewBinding(HouseUnitTongJiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the message names the
    // field.
    target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
    target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseUnitTongJiActivity target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuhuCompanyname = null;
    target.tvAllrenshu = null;
    target.discview = null;
    target.rvListZhuhutype = null;
  }
}
