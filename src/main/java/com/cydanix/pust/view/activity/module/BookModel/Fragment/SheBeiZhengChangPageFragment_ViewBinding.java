/*
 * Connects SheBeiZhengChangPageFragment's recyclerSbzc field to R.id.recycler_sbzc and clears it
 * on unbind, matching the fragment's bind in onCreateView and unbind in onDestroyView.
 */
package com.cydanix.pust.view.activity.module.BookModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheBeiZhengChangPageFragment_ViewBinding implements Unbinder {
  private SheBeiZhengChangPageFragment target;

  @UiThread
  public SheBeiZhengChangPageFragment_ViewBinding(SheBeiZhengChangPageFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.recyclerSbzc = Utils.findRequiredViewAsType(source, R.id.recycler_sbzc, "field 'recyclerSbzc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiZhengChangPageFragment target = this.target;
    // A second unbind throws because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSbzc = null;
  }
}
