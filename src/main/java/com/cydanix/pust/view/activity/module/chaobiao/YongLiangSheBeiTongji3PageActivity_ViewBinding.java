/*
 * Binds the statistics screen's views for ButterKnife. The constructor finds each of eleven views
 * by id under a root view and stores it in the activity's package-private field of the same name,
 * and unbind sets all of those fields back to null. ButterKnife.bind in the activity's onCreate is
 * what creates an instance.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YongLiangSheBeiTongji3PageActivity_ViewBinding implements Unbinder {
  private YongLiangSheBeiTongji3PageActivity target;

  @UiThread
  public YongLiangSheBeiTongji3PageActivity_ViewBinding(YongLiangSheBeiTongji3PageActivity target) {
    // Without an explicit root, the search starts from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongLiangSheBeiTongji3PageActivity_ViewBinding(YongLiangSheBeiTongji3PageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is the wrong type, and the
    // quoted field name goes into that error message.
    target.tvDepYltj = Utils.findRequiredViewAsType(source, R.id.tv_dep_yltj, "field 'tvDepYltj'", TextView.class);
    target.tvAllnameYsl = Utils.findRequiredViewAsType(source, R.id.tv_allname_ysl, "field 'tvAllnameYsl'", TextView.class);
    target.tvAllYsl = Utils.findRequiredViewAsType(source, R.id.tv_all_ysl, "field 'tvAllYsl'", TextView.class);
    target.tvUpYlNum = Utils.findRequiredViewAsType(source, R.id.tv_up_yl_num, "field 'tvUpYlNum'", TextView.class);
    target.tvUpYl = Utils.findRequiredViewAsType(source, R.id.tv_up_yl, "field 'tvUpYl'", TextView.class);
    target.tvCeYlNum = Utils.findRequiredViewAsType(source, R.id.tv_ce_yl_num, "field 'tvCeYlNum'", TextView.class);
    target.tvCeYl = Utils.findRequiredViewAsType(source, R.id.tv_ce_yl, "field 'tvCeYl'", TextView.class);
    target.tvDanweiYltj = Utils.findRequiredViewAsType(source, R.id.tv_danwei_yltj, "field 'tvDanweiYltj'", TextView.class);
    target.tjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'tjRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongLiangSheBeiTongji3PageActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.tvDepYltj = null;
    target.tvAllnameYsl = null;
    target.tvAllYsl = null;
    target.tvUpYlNum = null;
    target.tvUpYl = null;
    target.tvCeYlNum = null;
    target.tvCeYl = null;
    target.tvDanweiYltj = null;
    target.tjRecyclerView = null;
    target.refreshLayout = null;
    target.dateTv = null;
  }
}
