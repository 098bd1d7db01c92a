/*
 * Looks up four views by resource id in the activity's window, or in a given root view, and stores
 * them in the activity's fields as one edit text, one text view and two recycler views. unbind
 * later sets those fields back to null. Each lookup throws if its view is missing or has a
 * different type, so the layout must already be set when the binding is built.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddDepartMentPageActivity_ViewBinding implements Unbinder {
  private AddDepartMentPageActivity target;

  @UiThread
  public AddDepartMentPageActivity_ViewBinding(AddDepartMentPageActivity target) {
    // The decor view is the search root here, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartMentPageActivity_ViewBinding(AddDepartMentPageActivity target, View source) {
    this.target = target;

    target.etDepartSearch = Utils.findRequiredViewAsType(source, R.id.et_depart_search, "field 'etDepartSearch'", EditText.class);
    target.tvQiyeAddDep = Utils.findRequiredViewAsType(source, R.id.tv_qiye_add_dep, "field 'tvQiyeAddDep'", TextView.class);
    target.recyclerAddDep = Utils.findRequiredViewAsType(source, R.id.recycler_add_dep, "field 'recyclerAddDep'", RecyclerView.class);
    target.recyclerDepList = Utils.findRequiredViewAsType(source, R.id.recycler_dep_list, "field 'recyclerDepList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDepartMentPageActivity target = this.target;
    // A second unbind call throws here instead of quietly clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDepartSearch = null;
    target.tvQiyeAddDep = null;
    target.recyclerAddDep = null;
    target.recyclerDepList = null;
  }
}
