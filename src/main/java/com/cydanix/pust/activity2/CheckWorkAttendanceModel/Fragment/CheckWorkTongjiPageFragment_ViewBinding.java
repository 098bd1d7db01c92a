/*
 * Binds the statistics fragment's tab layout and pager to their views by id, searching the root
 * view the caller supplies, and nulls both fields on unbind. Unlike the activity binding, it has
 * no one-argument constructor, so the caller must pass the inflated fragment view.
 */
package com.cydanix.pust.activity2.CheckWorkAttendanceModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class CheckWorkTongjiPageFragment_ViewBinding implements Unbinder {
  private CheckWorkTongjiPageFragment target;

  @UiThread
  public CheckWorkTongjiPageFragment_ViewBinding(CheckWorkTongjiPageFragment target, View source) {
    this.target = target;

    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkTongjiPageFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
