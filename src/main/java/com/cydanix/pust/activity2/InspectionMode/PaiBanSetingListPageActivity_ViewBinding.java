/*
 * Connects the two view fields of PaiBanSetingListPageActivity to views found by id and sets them
 * back to null on unbind. The one-argument constructor searches the activity's whole window.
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

public class PaiBanSetingListPageActivity_ViewBinding implements Unbinder {
  private PaiBanSetingListPageActivity target;

  @UiThread
  public PaiBanSetingListPageActivity_ViewBinding(PaiBanSetingListPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiBanSetingListPageActivity_ViewBinding(PaiBanSetingListPageActivity target,
      View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a TabLayout, so a layout mismatch
    // fails at bind time rather than as a later null dereference.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanSetingListPageActivity target = this.target;
    // unbind works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
