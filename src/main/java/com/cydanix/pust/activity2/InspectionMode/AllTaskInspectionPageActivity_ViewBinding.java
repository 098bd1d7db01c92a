/*
 * Links the tab layout and view pager fields of AllTaskInspectionPageActivity to the views with
 * those ids, and sets the fields back to null on unbind.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AllTaskInspectionPageActivity_ViewBinding implements Unbinder {
  private AllTaskInspectionPageActivity target;

  @UiThread
  public AllTaskInspectionPageActivity_ViewBinding(AllTaskInspectionPageActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTaskInspectionPageActivity_ViewBinding(AllTaskInspectionPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTaskInspectionPageActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
