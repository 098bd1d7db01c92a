/*
 * Binds the pager and bottom navigation bar of WuYeHomePageActivity by id, either under the
 * window's decor view or under a given root, and unbind clears both fields. A missing view or
 * wrong type makes the constructor throw IllegalStateException. A second unbind call also throws,
 * because the first one nulls target.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.NoScrollViewPager;

public class WuYeHomePageActivity_ViewBinding implements Unbinder {
  private WuYeHomePageActivity target;

  @UiThread
  public WuYeHomePageActivity_ViewBinding(WuYeHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuYeHomePageActivity_ViewBinding(WuYeHomePageActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when the lookup fails.
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuYeHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
