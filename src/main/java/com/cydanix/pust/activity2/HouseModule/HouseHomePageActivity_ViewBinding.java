/*
 * Binds HouseHomePageActivity's view pager and bottom navigation bar to their views through
 * ButterKnife, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument one fills both fields from any given root, and
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.NoScrollViewPager;

public class HouseHomePageActivity_ViewBinding implements Unbinder {
  private HouseHomePageActivity target;

  @UiThread
  public HouseHomePageActivity_ViewBinding(HouseHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHomePageActivity_ViewBinding(HouseHomePageActivity target, View source) {
    this.target = target;

    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHomePageActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
