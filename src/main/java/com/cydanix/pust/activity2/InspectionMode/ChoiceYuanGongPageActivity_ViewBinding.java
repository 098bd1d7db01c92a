/*
 * Binds the activity's search box, department label and employee list to their views by id, and
 * sets them back to null on unbind.
 */
package com.cydanix.pust.activity2.InspectionMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChoiceYuanGongPageActivity_ViewBinding implements Unbinder {
  private ChoiceYuanGongPageActivity target;

  @UiThread
  public ChoiceYuanGongPageActivity_ViewBinding(ChoiceYuanGongPageActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceYuanGongPageActivity_ViewBinding(ChoiceYuanGongPageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.etPeopleWxr = Utils.findRequiredViewAsType(source, R.id.et_people_wxr, "field 'etPeopleWxr'", EditText.class);
    target.tvDepWxr = Utils.findRequiredViewAsType(source, R.id.tv_dep_wxr, "field 'tvDepWxr'", TextView.class);
    target.recyclerPeoploListWxr = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list_wxr, "field 'recyclerPeoploListWxr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceYuanGongPageActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeopleWxr = null;
    target.tvDepWxr = null;
    target.recyclerPeoploListWxr = null;
  }
}
