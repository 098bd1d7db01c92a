/*
 * Assigns NoticeByTypeCaoGaoPageActivity's tab layout and view pager fields from a root view and
 * sets them back to null on unbind. The one-argument constructor looks them up in the window's
 * decor view, so the content view must already be set.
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

public class NoticeByTypeCaoGaoPageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here makes a repeated unbind throw.
   */
  private NoticeByTypeCaoGaoPageActivity target;

  @UiThread
  public NoticeByTypeCaoGaoPageActivity_ViewBinding(NoticeByTypeCaoGaoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeByTypeCaoGaoPageActivity_ViewBinding(NoticeByTypeCaoGaoPageActivity target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a different view type.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeByTypeCaoGaoPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutOrder = null;
    target.vpFragmentOrder = null;
  }
}
