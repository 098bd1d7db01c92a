/*
 * Fills HouseNewTongjiFragment's tab layout and view pager fields from the given view by id. On
 * unbind it clears those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.cydanix.pust.activity2.HouseModule.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseNewTongjiFragment_ViewBinding implements Unbinder {
  private HouseNewTongjiFragment target;

  @UiThread
  public HouseNewTongjiFragment_ViewBinding(HouseNewTongjiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view is not of the given class, rather than leaving the field null.
    target.tablayoutTongji = Utils.findRequiredViewAsType(source, R.id.tablayout_tongji, "field 'tablayoutTongji'", TabLayout.class);
    target.vpFragmentTongji = Utils.findRequiredViewAsType(source, R.id.vp_fragment_tongji, "field 'vpFragmentTongji'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewTongjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutTongji = null;
    target.vpFragmentTongji = null;
  }
}
