/*
 * Fills the view fields of YongLiangTongji3PageActivity from its layout by id and clears them
 * again in unbind; it attaches no click listeners.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class YongLiangTongji3PageActivity_ViewBinding implements Unbinder {
  private YongLiangTongji3PageActivity target;

  @UiThread
  public YongLiangTongji3PageActivity_ViewBinding(YongLiangTongji3PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongLiangTongji3PageActivity_ViewBinding(YongLiangTongji3PageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout, with the field name in the message.
    target.tvDepYltj = Utils.findRequiredViewAsType(source, R.id.tv_dep_yltj, "field 'tvDepYltj'", TextView.class);
    target.tvAllnameYsltj = Utils.findRequiredViewAsType(source, R.id.tv_allname_ysltj, "field 'tvAllnameYsltj'", TextView.class);
    target.tvAllYsltj = Utils.findRequiredViewAsType(source, R.id.tv_all_ysltj, "field 'tvAllYsltj'", TextView.class);
    target.llYsltj = Utils.findRequiredViewAsType(source, R.id.ll_ysltj, "field 'llYsltj'", LinearLayout.class);
    target.tvDanweiYltj = Utils.findRequiredViewAsType(source, R.id.tv_danwei_yltj, "field 'tvDanweiYltj'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.shaixuanText = Utils.findRequiredViewAsType(source, R.id.shaixuan_text, "field 'shaixuanText'", TextView.class);
  }

  @Override
  public void unbind() {
    YongLiangTongji3PageActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them sees null.
    target.tvDepYltj = null;
    target.tvAllnameYsltj = null;
    target.tvAllYsltj = null;
    target.llYsltj = null;
    target.tvDanweiYltj = null;
    target.recycler = null;
    target.dateTv = null;
    target.shaixuanText = null;
  }
}
