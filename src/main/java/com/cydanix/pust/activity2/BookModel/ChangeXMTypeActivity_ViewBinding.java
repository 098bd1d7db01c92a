/*
 * Connects the activity's project type list field to its RecyclerView and clears it on unbind.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangeXMTypeActivity_ViewBinding implements Unbinder {
  private ChangeXMTypeActivity target;

  @UiThread
  public ChangeXMTypeActivity_ViewBinding(ChangeXMTypeActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeXMTypeActivity_ViewBinding(ChangeXMTypeActivity target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the id is missing or the view is not a RecyclerView.
    target.recyclerviewXm = Utils.findRequiredViewAsType(source, R.id.recyclerview_xm, "field 'recyclerviewXm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeXMTypeActivity target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewXm = null;
  }
}
