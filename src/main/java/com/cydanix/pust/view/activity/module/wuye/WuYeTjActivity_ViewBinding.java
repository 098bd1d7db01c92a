/*
 * ButterKnife view binding for WuYeTjActivity: it finds the RecyclerView and the
 * SmartRefreshLayout by id and assigns them to the activity's fields, and throws if a required
 * view is missing. unbind clears both fields and refuses a second call.
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WuYeTjActivity_ViewBinding implements Unbinder {
  private WuYeTjActivity target;

  public WuYeTjActivity_ViewBinding(WuYeTjActivity target) {
    // Binds against the window's decor view, so views are searched across the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public WuYeTjActivity_ViewBinding(WuYeTjActivity target, View source) {
    this.target = target;

    target.mTjRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommon, "field 'mTjRecyclerView'", RecyclerView.class);
    target.mSmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smRefreshLayout, "field 'mSmRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WuYeTjActivity target = this.target;
    // target is set to null first, so a repeat unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTjRecyclerView = null;
    target.mSmRefreshLayout = null;
  }
}
