/*
 * Binds the recycler and refreshLayout fields of UserQueKaPageActivity to their views and clears
 * both on unbind.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserQueKaPageActivity_ViewBinding implements Unbinder {
  private UserQueKaPageActivity target;

  public UserQueKaPageActivity_ViewBinding(UserQueKaPageActivity target) {
    // Without an explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserQueKaPageActivity_ViewBinding(UserQueKaPageActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Each lookup throws if the id is missing or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserQueKaPageActivity target = this.target;
    // The target is dropped on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
