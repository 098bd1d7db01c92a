/*
 * Binds InsNewTongjiFragment's tab layout and view pager from an inflated view, and releases both
 * again. The constructor looks each view up by id in source and stores it in the fragment's field.
 * unbind nulls those fields and its own reference, so it may run only once per binding.
 */
package com.cydanix.pust.activity2.InspectionMode.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class InsNewTongjiFragment_ViewBinding implements Unbinder {
  private InsNewTongjiFragment target;

  @UiThread
  public InsNewTongjiFragment_ViewBinding(InsNewTongjiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is absent from source or the view has
    // another type, so a layout mismatch fails here rather than on first use.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsNewTongjiFragment target = this.target;
    // The first call nulled this.target, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
