/*
 * Binds listViewGl from the layout by id and fails at once if it is missing or not a ListView.
 * unbind clears that field, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class GuanLianPageActivity_ViewBinding implements Unbinder {
  private GuanLianPageActivity target;

  @UiThread
  public GuanLianPageActivity_ViewBinding(GuanLianPageActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanLianPageActivity_ViewBinding(GuanLianPageActivity target, View source) {
    this.target = target;

    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanLianPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewGl = null;
  }
}
