/*
 * Looks up NoticeByTypePageActivity's tab layout and view pager under a root view and stores them
 * in its fields; unbind sets both back to null. The one-argument form searches the window's decor
 * view and must run after the content view exists.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeByTypePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call throws.
   */
  private NoticeByTypePageActivity target;

  @UiThread
  public NoticeByTypePageActivity_ViewBinding(NoticeByTypePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeByTypePageActivity_ViewBinding(NoticeByTypePageActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here rather than leaving the field null.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeByTypePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
