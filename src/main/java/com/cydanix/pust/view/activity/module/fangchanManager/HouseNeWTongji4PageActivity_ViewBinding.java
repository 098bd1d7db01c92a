/*
 * Connects HouseNeWTongji4PageActivity's tab layout and view pager fields to views looked up by id
 * under a source view, which defaults to the activity window's decor view, and clears both fields
 * again on unbind.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseNeWTongji4PageActivity_ViewBinding implements Unbinder {
  private HouseNeWTongji4PageActivity target;

  public HouseNeWTongji4PageActivity_ViewBinding(HouseNeWTongji4PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseNeWTongji4PageActivity_ViewBinding(HouseNeWTongji4PageActivity target, View source) {
    this.target = target;

    target.tablayoutTongji = Utils.findRequiredViewAsType(source, R.id.tablayout_tongji, "field 'tablayoutTongji'", TabLayout.class);
    target.vpFragmentTongji = Utils.findRequiredViewAsType(source, R.id.vp_fragment_tongji, "field 'vpFragmentTongji'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HouseNeWTongji4PageActivity target = this.target;
    // unbind works only once: target is nulled just below, so a second call reaches this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutTongji = null;
    target.vpFragmentTongji = null;
  }
}
