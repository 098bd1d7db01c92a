/*
 * Connects SheBeiYiChangPageFragment's recyclerSbyc field to the R.id.recycler_sbyc view and
 * clears it on unbind, pairing with the fragment's bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.cydanix.pust.view.activity.module.BookModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheBeiYiChangPageFragment_ViewBinding implements Unbinder {
  private SheBeiYiChangPageFragment target;

  @UiThread
  public SheBeiYiChangPageFragment_ViewBinding(SheBeiYiChangPageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.recyclerSbyc = Utils.findRequiredViewAsType(source, R.id.recycler_sbyc, "field 'recyclerSbyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiYiChangPageFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSbyc = null;
  }
}
