/*
 * Connects the three view fields of FaBuJiLvPageActivity to their layout views and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each Utils.findRequiredViewAsType call looks up
 * one id and throws an exception naming the field when the view is missing or of another type.
 * unbind nulls the fields and the stored target, so a second call throws IllegalStateException.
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

public class FaBuJiLvPageActivity_ViewBinding implements Unbinder {
  private FaBuJiLvPageActivity target;

  @UiThread
  public FaBuJiLvPageActivity_ViewBinding(FaBuJiLvPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuJiLvPageActivity_ViewBinding(FaBuJiLvPageActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvFabujilvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fabujilv_title, "field 'tvFabujilvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuJiLvPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.tvFabujilvTitle = null;
  }
}
