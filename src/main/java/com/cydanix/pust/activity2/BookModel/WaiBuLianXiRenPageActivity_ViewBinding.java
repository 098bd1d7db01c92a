/*
 * Binds the tab bar and the pager from the layout into WaiBuLianXiRenPageActivity's fields and
 * sets them back to null on unbind. The one-argument constructor searches from the activity
 * window's decor view.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class WaiBuLianXiRenPageActivity_ViewBinding implements Unbinder {
  private WaiBuLianXiRenPageActivity target;

  @UiThread
  public WaiBuLianXiRenPageActivity_ViewBinding(WaiBuLianXiRenPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiBuLianXiRenPageActivity_ViewBinding(WaiBuLianXiRenPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.tablayoutWblxr = Utils.findRequiredViewAsType(source, R.id.tablayout_wblxr, "field 'tablayoutWblxr'", TabLayout.class);
    target.vpFragmentWblxr = Utils.findRequiredViewAsType(source, R.id.vp_fragment_wblxr, "field 'vpFragmentWblxr'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiBuLianXiRenPageActivity target = this.target;
    // unbind may run only once. Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutWblxr = null;
    target.vpFragmentWblxr = null;
  }
}
