/*
 * Binds the order home screen's pager and bottom navigation bar into fields of its activity, and
 * clears them again on unbind. The one-argument constructor looks both views up from the window's
 * decor view. Each lookup throws at construction if its id is absent from the source view or has
 * the wrong type.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.NoScrollViewPager;

public class OrderHomePageActivity_ViewBinding implements Unbinder {
  private OrderHomePageActivity target;

  @UiThread
  public OrderHomePageActivity_ViewBinding(OrderHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHomePageActivity_ViewBinding(OrderHomePageActivity target, View source) {
    this.target = target;

    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHomePageActivity target = this.target;
    // Because the first call nulls target, a second unbind always fails here instead of clearing
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
