/*
 * Sets the title text view and tree list view of DepartmentXM_SelectionPageActivity from views
 * found by id under a root view, and unbind clears both fields again.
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

public class DepartmentXM_SelectionPageActivity_ViewBinding implements Unbinder {
  private DepartmentXM_SelectionPageActivity target;

  @UiThread
  public DepartmentXM_SelectionPageActivity_ViewBinding(DepartmentXM_SelectionPageActivity target) {
    // Defaults the root to the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentXM_SelectionPageActivity_ViewBinding(DepartmentXM_SelectionPageActivity target,
      View source) {
    this.target = target;

    // Throws when the id is absent or the view is of another type; the quoted field name appears
    // in that error.
    target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
    target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentXM_SelectionPageActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQynameDel = null;
    target.listViewTreeDel = null;
  }
}
