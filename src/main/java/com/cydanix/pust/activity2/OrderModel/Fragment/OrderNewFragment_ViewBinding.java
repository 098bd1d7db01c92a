/*
 * Connects OrderNewFragment's tab layout and view pager fields to views in an inflated layout and
 * later clears them. The constructor finds each required view by id and type; unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.cydanix.pust.activity2.OrderModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OrderNewFragment_ViewBinding implements Unbinder {
  private OrderNewFragment target;

  @UiThread
  public OrderNewFragment_ViewBinding(OrderNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
