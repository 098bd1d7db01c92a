/*
 * Generated ButterKnife binder for HouseManagementPageActivity: it assigns the pager and bottom
 * bar fields from views found by id, and nulls them again on unbind.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.NoScrollViewPager;

public class HouseManagementPageActivity_ViewBinding implements Unbinder {
  private HouseManagementPageActivity target;

  @UiThread
  public HouseManagementPageActivity_ViewBinding(HouseManagementPageActivity target) {
    // Uses the window's decor view as the search root when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManagementPageActivity_ViewBinding(HouseManagementPageActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view is not of the
    // expected type.
    target.viewpagerHouseManagement = Utils.findRequiredViewAsType(source, R.id.viewpager_house_management, "field 'viewpagerHouseManagement'", NoScrollViewPager.class);
    target.bottomNavigationBarHouseManagement = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_house_management, "field 'bottomNavigationBarHouseManagement'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManagementPageActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerHouseManagement = null;
    target.bottomNavigationBarHouseManagement = null;
  }
}
