/*
 * Sets the three view fields of Dep_More_SelectionPeoploActivity from views found by id under a
 * root view, and unbind clears them again. The target is kept only until unbind.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Dep_More_SelectionPeoploActivity_ViewBinding implements Unbinder {
  private Dep_More_SelectionPeoploActivity target;

  @UiThread
  public Dep_More_SelectionPeoploActivity_ViewBinding(Dep_More_SelectionPeoploActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as by
    // setContentView before the bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dep_More_SelectionPeoploActivity_ViewBinding(Dep_More_SelectionPeoploActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type; the quoted field name appears in that error.
    target.etPeopleWxr = Utils.findRequiredViewAsType(source, R.id.et_people_wxr, "field 'etPeopleWxr'", EditText.class);
    target.tvDepWxr = Utils.findRequiredViewAsType(source, R.id.tv_dep_wxr, "field 'tvDepWxr'", TextView.class);
    target.recyclerPeoploListWxr = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list_wxr, "field 'recyclerPeoploListWxr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dep_More_SelectionPeoploActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeopleWxr = null;
    target.tvDepWxr = null;
    target.recyclerPeoploListWxr = null;
  }
}
