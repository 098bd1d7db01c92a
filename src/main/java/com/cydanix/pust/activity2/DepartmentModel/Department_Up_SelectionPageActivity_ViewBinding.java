/*
 * Connects the four views of Department_Up_SelectionPageActivity to its fields by id and clears
 * them again. Constructing the binding fills the fields; unbind clears them and may run only once
 * per binding.
 */
package com.cydanix.pust.activity2.DepartmentModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class Department_Up_SelectionPageActivity_ViewBinding implements Unbinder {
  private Department_Up_SelectionPageActivity target;

  @UiThread
  public Department_Up_SelectionPageActivity_ViewBinding(Department_Up_SelectionPageActivity target) {
    // Looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Department_Up_SelectionPageActivity_ViewBinding(Department_Up_SelectionPageActivity target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type; the quoted field name identifies
    // the field in a failure message.
    target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
    target.listViewTreeDel = Utils.findRequiredViewAsType(source, R.id.listView_tree_del, "field 'listViewTreeDel'", ListView.class);
    target.ivZzjgDel = Utils.findRequiredViewAsType(source, R.id.iv_zzjg_del, "field 'ivZzjgDel'", ImageView.class);
    target.rlDeparmentSelPage = Utils.findRequiredViewAsType(source, R.id.rl_deparment_sel_page, "field 'rlDeparmentSelPage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Department_Up_SelectionPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail before it touches the activity.
    this.target = null;

    target.tvQynameDel = null;
    target.listViewTreeDel = null;
    target.ivZzjgDel = null;
    target.rlDeparmentSelPage = null;
  }
}
