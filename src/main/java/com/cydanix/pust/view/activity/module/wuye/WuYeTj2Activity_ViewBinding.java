/*
 * Looks up the RecyclerView with id recycler_order under the given root, or under the activity's
 * decor view, and stores it in recyclerOrder. It fails if the view is absent or not a
 * RecyclerView. unbind clears that field and throws if called a second time.
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class WuYeTj2Activity_ViewBinding implements Unbinder {
  private WuYeTj2Activity target;

  public WuYeTj2Activity_ViewBinding(WuYeTj2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuYeTj2Activity_ViewBinding(WuYeTj2Activity target, View source) {
    this.target = target;

    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WuYeTj2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrder = null;
  }
}
