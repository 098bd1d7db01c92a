/*
 * Binds GuanLianPageActivity's listViewGl field to the R.id.listView_gl view, failing through
 * findRequiredViewAsType if it is missing or of another type, and clears that field again on
 * unbind.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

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
    // The one-argument form searches the activity's decor view.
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
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewGl = null;
  }
}
