/*
 * Connects NoticeTongjiFragment's tab strip and pager fields to the views with ids tablayout_order
 * and vp_fragment_order found under the given root, and nulls them on unbind.
 */
package com.cydanix.pust.view.activity.module.notice.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeTongjiFragment_ViewBinding implements Unbinder {
  private NoticeTongjiFragment target;

  public NoticeTongjiFragment_ViewBinding(NoticeTongjiFragment target, View source) {
    this.target = target;

    // Binding throws if either id is missing from source or holds a view of the wrong type.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeTongjiFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
