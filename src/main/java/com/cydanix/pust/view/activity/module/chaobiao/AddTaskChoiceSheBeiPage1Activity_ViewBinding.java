/*
 * Finds the ListView with id listView_gl under the activity's view tree, stores it in listViewGl,
 * and clears that field on unbind, which may run only once.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddTaskChoiceSheBeiPage1Activity_ViewBinding implements Unbinder {
  private AddTaskChoiceSheBeiPage1Activity target;

  public AddTaskChoiceSheBeiPage1Activity_ViewBinding(AddTaskChoiceSheBeiPage1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskChoiceSheBeiPage1Activity_ViewBinding(AddTaskChoiceSheBeiPage1Activity target, View source) {
    this.target = target;

    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
  }

  @Override
  public void unbind() {
    AddTaskChoiceSheBeiPage1Activity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewGl = null;
  }
}
