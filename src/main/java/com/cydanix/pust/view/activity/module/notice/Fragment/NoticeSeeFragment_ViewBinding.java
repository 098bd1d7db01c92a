/*
 * Connects NoticeSeeFragment's tablayoutOrder and vpFragmentOrder fields to the views with ids
 * tablayout_order and vp_fragment_order inside a given root, and clears them again on unbind.
 */
package com.cydanix.pust.view.activity.module.notice.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeSeeFragment_ViewBinding implements Unbinder {
  private NoticeSeeFragment target;

  public NoticeSeeFragment_ViewBinding(NoticeSeeFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is of another type, so the
    // layout must contain both.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeSeeFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
