/*
 * Assigns the tab strip and view pager found in a NoticeTongjiFragment's layout to that fragment's
 * fields, using the same two ids as NoticeSeeFragment. unbind clears the fields and its own
 * target, and calling it again throws IllegalStateException, so each binding can be released once.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeTongjiFragment_ViewBinding implements Unbinder {
  private NoticeTongjiFragment target;

  @UiThread
  public NoticeTongjiFragment_ViewBinding(NoticeTongjiFragment target, View source) {
    this.target = target;

    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeTongjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
