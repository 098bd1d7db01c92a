/*
 * Connects the activity's two view fields to views in its layout and clears them again on unbind.
 * The one-argument constructor looks the views up in the activity window's decor view.
 * findRequiredViewAsType fails if an id is absent or the view has another type. unbind nulls both
 * fields and may only run once.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceTaskPageActivity_ViewBinding implements Unbinder {
  private ChoiceTaskPageActivity target;

  @UiThread
  public ChoiceTaskPageActivity_ViewBinding(ChoiceTaskPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTaskPageActivity_ViewBinding(ChoiceTaskPageActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTaskPageActivity target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
