/*
 * Binds the tab layout and view pager of an OrderNewTongjiFragment from its root view and clears
 * those fields on unbind. unbind works once; a second call throws IllegalStateException.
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

public class OrderNewTongjiFragment_ViewBinding implements Unbinder {
  private OrderNewTongjiFragment target;

  @UiThread
  public OrderNewTongjiFragment_ViewBinding(OrderNewTongjiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has the
    // wrong type.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewTongjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
