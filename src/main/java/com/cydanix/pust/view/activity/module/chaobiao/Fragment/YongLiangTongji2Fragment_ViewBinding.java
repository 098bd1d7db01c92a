/*
 * ButterKnife binding for YongLiangTongji2Fragment: the constructor looks up each bound view id in
 * the inflated layout and stores it in the fragment field, and unbind sets those fields back to
 * null. It is created by ButterKnife.bind in onCreateView and released in onDestroyView, and
 * calling unbind a second time throws.
 */
package com.cydanix.pust.view.activity.module.chaobiao.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class YongLiangTongji2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private YongLiangTongji2Fragment target;

  @UiThread
  public YongLiangTongji2Fragment_ViewBinding(YongLiangTongji2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted field name is used in that error message.
    target.tvDepYltj = Utils.findRequiredViewAsType(source, R.id.tv_dep_yltj, "field 'tvDepYltj'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.shaixuanText = Utils.findRequiredViewAsType(source, R.id.shaixuan_text, "field 'shaixuanText'", TextView.class);
    target.tvDanweiYltj = Utils.findRequiredViewAsType(source, R.id.tv_danwei_yltj, "field 'tvDanweiYltj'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAllnameYsltj = Utils.findRequiredViewAsType(source, R.id.tv_allname_ysltj, "field 'tvAllnameYsltj'", TextView.class);
    target.tvAllYsltj = Utils.findRequiredViewAsType(source, R.id.tv_all_ysltj, "field 'tvAllYsltj'", TextView.class);
    target.llYsltj = Utils.findRequiredViewAsType(source, R.id.ll_ysltj, "field 'llYsltj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongLiangTongji2Fragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.tvDepYltj = null;
    target.dateTv = null;
    target.shaixuanText = null;
    target.tvDanweiYltj = null;
    target.recycler = null;
    target.tvAllnameYsltj = null;
    target.tvAllYsltj = null;
    target.llYsltj = null;
  }
}
