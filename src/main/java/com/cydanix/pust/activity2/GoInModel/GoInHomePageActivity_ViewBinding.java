/*
 * Connects GoInHomePageActivity's pager and bottom bar fields to their views by id and clears them
 * in unbind. The one-argument constructor searches from the window's decor view. unbind may run
 * only once and throws on a second call.
 */
package com.cydanix.pust.activity2.GoInModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.R;
import com.cydanix.pust.view.widget.NoScrollViewPager;

public class GoInHomePageActivity_ViewBinding implements Unbinder {
  private GoInHomePageActivity target;

  @UiThread
  public GoInHomePageActivity_ViewBinding(GoInHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoInHomePageActivity_ViewBinding(GoInHomePageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
    target.bottomNavigationBarOrder = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_order, "field 'bottomNavigationBarOrder'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoInHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw before it touches the fields.
    this.target = null;

    target.viewpagerOrder = null;
    target.bottomNavigationBarOrder = null;
  }
}
