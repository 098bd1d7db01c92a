/*
 * Binds InspectionNewFragment's TabLayout and ViewPager fields to views found by id in the given
 * root, and nulls both fields in unbind.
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

public class InspectionNewFragment_ViewBinding implements Unbinder {
  private InspectionNewFragment target;

  @UiThread
  public InspectionNewFragment_ViewBinding(InspectionNewFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws during construction.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionNewFragment target = this.target;
    // unbind may be called once; the nulled target makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
