/*
 * Generated ButterKnife binder for HouseItemTongJiActivity: it looks up the four views by id under
 * a root view, assigns them to the activity's fields, and clears them again on unbind.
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

public class HouseItemTongJiActivity_ViewBinding implements Unbinder {
  private HouseItemTongJiActivity target;

  @UiThread
  public HouseItemTongJiActivity_ViewBinding(HouseItemTongJiActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseItemTongJiActivity_ViewBinding(HouseItemTongJiActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.tvZhuhuCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu_companyname, "field 'tvZhuhuCompanyname'", TextView.class);
    target.tvAllrenshu = Utils.findRequiredViewAsType(source, R.id.tv_allrenshu, "field 'tvAllrenshu'", TextView.class);
    target.discview = Utils.findRequiredViewAsType(source, R.id.discview, "field 'discview'", DiscView.class);
    target.rvListZhuhutype = Utils.findRequiredViewAsType(source, R.id.rv_list_zhuhutype, "field 'rvListZhuhutype'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseItemTongJiActivity target = this.target;
    // Binding may be cleared only once; target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuhuCompanyname = null;
    target.tvAllrenshu = null;
    target.discview = null;
    target.rvListZhuhutype = null;
  }
}
