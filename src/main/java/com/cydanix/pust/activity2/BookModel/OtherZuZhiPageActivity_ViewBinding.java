/*
 * Binds recyclerviewOtherzz on an OtherZuZhiPageActivity to the view with id recyclerview_otherzz
 * and clears that field again on unbind.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OtherZuZhiPageActivity_ViewBinding implements Unbinder {
  private OtherZuZhiPageActivity target;

  @UiThread
  public OtherZuZhiPageActivity_ViewBinding(OtherZuZhiPageActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherZuZhiPageActivity_ViewBinding(OtherZuZhiPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a RecyclerView.
    target.recyclerviewOtherzz = Utils.findRequiredViewAsType(source, R.id.recyclerview_otherzz, "field 'recyclerviewOtherzz'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherZuZhiPageActivity target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewOtherzz = null;
  }
}
