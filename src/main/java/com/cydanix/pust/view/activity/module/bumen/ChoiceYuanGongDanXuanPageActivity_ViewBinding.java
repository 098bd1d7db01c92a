/*
 * Looks up the activity's two required views by id, assigns them to its fields, and sets them back
 * to null on unbind.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChoiceYuanGongDanXuanPageActivity_ViewBinding implements Unbinder {
  private ChoiceYuanGongDanXuanPageActivity target;

  @UiThread
  public ChoiceYuanGongDanXuanPageActivity_ViewBinding(ChoiceYuanGongDanXuanPageActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceYuanGongDanXuanPageActivity_ViewBinding(ChoiceYuanGongDanXuanPageActivity target,
      View source) {
    this.target = target;

    target.tvDepWxr = Utils.findRequiredViewAsType(source, R.id.tv_dep_wxr, "field 'tvDepWxr'", TextView.class);
    target.recyclerPeoploListWxr = Utils.findRequiredViewAsType(source, R.id.recycler_peopo_list_wxr, "field 'recyclerPeoploListWxr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceYuanGongDanXuanPageActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepWxr = null;
    target.recyclerPeoploListWxr = null;
  }
}
