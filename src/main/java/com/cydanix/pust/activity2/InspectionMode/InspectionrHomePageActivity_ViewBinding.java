/*
 * Binds the two views of the inspection home screen: the constructor finds them by id under the
 * source view and stores them in the activity's fields, and unbind clears those fields.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.NoScrollViewPager;

public class InspectionrHomePageActivity_ViewBinding implements Unbinder {
  private InspectionrHomePageActivity target;

  @UiThread
  public InspectionrHomePageActivity_ViewBinding(InspectionrHomePageActivity target) {
    // Uses the window's decor view as the root, so ids in the activity's content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionrHomePageActivity_ViewBinding(InspectionrHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has the wrong
    // type.
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionrHomePageActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
