/*
 * Connects the two view fields of PaiBanSetingPageActivity to views looked up by id, and clears
 * them again on unbind. Both constructors fill the same two fields.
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

public class PaiBanSetingPageActivity_ViewBinding implements Unbinder {
  private PaiBanSetingPageActivity target;

  @UiThread
  public PaiBanSetingPageActivity_ViewBinding(PaiBanSetingPageActivity target) {
    // The decor view is the window's root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiBanSetingPageActivity_ViewBinding(PaiBanSetingPageActivity target, View source) {
    this.target = target;

    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiBanSetingPageActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
