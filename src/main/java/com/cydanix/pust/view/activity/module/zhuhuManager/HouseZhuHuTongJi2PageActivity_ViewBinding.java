/*
 * Binds the seven views of HouseZhuHuTongJi2PageActivity by id, and unbind releases them again.
 * Each lookup throws if a view is missing or has the wrong type, so the layout must define every
 * id listed here. After unbind, the activity's view fields are null and the binding no longer
 * refers to the activity.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseZhuHuTongJi2PageActivity_ViewBinding implements Unbinder {
  private HouseZhuHuTongJi2PageActivity target;

  @UiThread
  public HouseZhuHuTongJi2PageActivity_ViewBinding(HouseZhuHuTongJi2PageActivity target) {
    // The default root is the decor view, so the whole window hierarchy is searched; the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseZhuHuTongJi2PageActivity_ViewBinding(HouseZhuHuTongJi2PageActivity target,
      View source) {
    this.target = target;

    target.tvDepHousetj = Utils.findRequiredViewAsType(source, R.id.tv_dep_housetj, "field 'tvDepHousetj'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_Num, "field 'tvAllNum'", TextView.class);
    target.tvYezhu = Utils.findRequiredViewAsType(source, R.id.tv_yezhu, "field 'tvYezhu'", TextView.class);
    target.tvYezhujiashu = Utils.findRequiredViewAsType(source, R.id.tv_yezhujiashu, "field 'tvYezhujiashu'", TextView.class);
    target.tvZhuhu = Utils.findRequiredViewAsType(source, R.id.tv_zhuhu, "field 'tvZhuhu'", TextView.class);
    target.tvZhuhujiashu = Utils.findRequiredViewAsType(source, R.id.tv_zhuhujiashu, "field 'tvZhuhujiashu'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseZhuHuTongJi2PageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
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
