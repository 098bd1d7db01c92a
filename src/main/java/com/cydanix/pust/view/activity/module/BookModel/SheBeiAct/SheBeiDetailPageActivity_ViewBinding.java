/*
 * Connects SheBeiDetailPageActivity's recycler field to R.id.recycler and clears it on unbind. The
 * one-argument constructor searches the window's decor view, the same root
 * ButterKnife.bind(activity) uses.
 */
package com.cydanix.pust.view.activity.module.BookModel.SheBeiAct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheBeiDetailPageActivity_ViewBinding implements Unbinder {
  private SheBeiDetailPageActivity target;

  @UiThread
  public SheBeiDetailPageActivity_ViewBinding(SheBeiDetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheBeiDetailPageActivity_ViewBinding(SheBeiDetailPageActivity target, View source) {
    this.target = target;

    // Throws if the view is absent, so setContentView must run before binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiDetailPageActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
