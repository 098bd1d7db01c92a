/*
 * Binds the seven views HouseZhuHuTongJi2Fragment uses from its inflated layout into the
 * fragment's fields, and clears them again on unbind. findRequiredViewAsType fails at bind time if
 * an id is missing or has the wrong view type.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseZhuHuTongJi2Fragment_ViewBinding implements Unbinder {
  private HouseZhuHuTongJi2Fragment target;

  public HouseZhuHuTongJi2Fragment_ViewBinding(HouseZhuHuTongJi2Fragment target, View source) {
    this.target = target;

    target.tvDepHousetj = Utils.findRequiredViewAsType(source, R.id.tv_dep_housetj, "field 'tvDepHousetj'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvYezhu = Utils.findRequiredViewAsType(source, R.id.tv_yezhu, "field 'tvYezhu'", TextView.class);
    target.tvYezhujiashu = Utils.findRequiredViewAsType(source, R.id.tv_yezhujiashu, "field 'tvYezhujiashu'", TextView.class);
    target.tvZhuhu = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu, "field 'tvZhuhu'", TextView.class);
    target.tvZhuhujiashu = Utils.findRequiredViewAsType(source, R.id.tv_zhuhujiashu, "field 'tvZhuhujiashu'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseZhuHuTongJi2Fragment target = this.target;
    // A second unbind throws, because the first call drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepHousetj = null;
    target.tvAllNum = null;
    target.tvYezhu = null;
    target.tvYezhujiashu = null;
    target.tvZhuhu = null;
    target.tvZhuhujiashu = null;
    target.recycler = null;
  }
}
