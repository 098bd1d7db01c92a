/*
 * Binds the attendance activity's pager and bottom bar to their views by id, and clears both
 * fields on unbind.
 */
package com.cydanix.pust.activity2.CheckWorkAttendanceModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.NoScrollViewPager;

public class CheckWorkHomePageActivity_ViewBinding implements Unbinder {
  private CheckWorkHomePageActivity target;

  @UiThread
  public CheckWorkHomePageActivity_ViewBinding(CheckWorkHomePageActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkHomePageActivity_ViewBinding(CheckWorkHomePageActivity target, View source) {
    this.target = target;

    // The lookup fails immediately if the id is missing from the layout or the view has another
    // type.
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkHomePageActivity target = this.target;
    // A second unbind throws, because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
