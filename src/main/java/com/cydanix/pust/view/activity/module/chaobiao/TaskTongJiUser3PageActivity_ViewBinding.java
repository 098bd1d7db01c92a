/*
 * Binding class used by ButterKnife.bind(this) in TaskTongJiUser3PageActivity: it finds the four
 * annotated views under the source view, the window's decor view by default, and assigns them to
 * the activity's fields. No click listeners are bound here. unbind clears those fields and throws
 * if it is called a second time.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class TaskTongJiUser3PageActivity_ViewBinding implements Unbinder {
  private TaskTongJiUser3PageActivity target;

  @UiThread
  public TaskTongJiUser3PageActivity_ViewBinding(TaskTongJiUser3PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTongJiUser3PageActivity_ViewBinding(TaskTongJiUser3PageActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here rather than
    // later on a null field.
    target.tvDepTasktj = Utils.findRequiredViewAsType(source, R.id.tv_dep_tasktj, "field 'tvDepTasktj'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpFragmentOrder = Utils.findRequiredViewAsType(source, R.id.vp_fragment_order, "field 'vpFragmentOrder'", ViewPager.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTongJiUser3PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepTasktj = null;
    target.tablayout = null;
    target.vpFragmentOrder = null;
    target.dateTv = null;
  }
}
