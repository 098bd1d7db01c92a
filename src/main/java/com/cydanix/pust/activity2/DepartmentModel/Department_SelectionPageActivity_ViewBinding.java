/*
 * ButterKnife view binding for the single-select department page: it fills the page's two bound
 * views from the view tree and sets them back to null in unbind.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Department_SelectionPageActivity_ViewBinding implements Unbinder {
  private Department_SelectionPageActivity target;

  @UiThread
  public Department_SelectionPageActivity_ViewBinding(
      Department_SelectionPageActivity target) {
    // Searches the window's decor view, so the layout must already be set for the required views
    // to be found; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Department_SelectionPageActivity_ViewBinding(
      Department_SelectionPageActivity target, View source) {
    this.target = target;

    target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
    target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Department_SelectionPageActivity target = this.target;
    // Unbinding a second time throws here; the target reference is cleared before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQynameDel = null;
    target.listViewTreeDel = null;
  }
}
