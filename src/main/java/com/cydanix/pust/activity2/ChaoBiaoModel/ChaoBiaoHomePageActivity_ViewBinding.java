/*
 * Binds the two views the home activity uses, looking each up by id in the given source view and
 * casting it to the field's type; unbind releases them.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.NoScrollViewPager;

public class ChaoBiaoHomePageActivity_ViewBinding implements Unbinder {
  private ChaoBiaoHomePageActivity target;

  @UiThread
  public ChaoBiaoHomePageActivity_ViewBinding(ChaoBiaoHomePageActivity target) {
    // Without an explicit source, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaoBiaoHomePageActivity_ViewBinding(ChaoBiaoHomePageActivity target, View source) {
    this.target = target;

    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaoBiaoHomePageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
