/*
 * Binds the single list view of AddTaskChoiceSheBeiPage1Activity to its field and clears it again
 * on unbind. No click listeners are attached here; the activity sets its own handlers on the
 * adapter.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddTaskChoiceSheBeiPage1Activity_ViewBinding implements Unbinder {
  private AddTaskChoiceSheBeiPage1Activity target;

  @UiThread
  public AddTaskChoiceSheBeiPage1Activity_ViewBinding(AddTaskChoiceSheBeiPage1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskChoiceSheBeiPage1Activity_ViewBinding(AddTaskChoiceSheBeiPage1Activity target,
      View source) {
    this.target = target;

    // Throws if the layout has no listView_gl of type ListView, so the activity cannot start with
    // a null list.
    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskChoiceSheBeiPage1Activity target = this.target;
    // A second unbind is rejected, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewGl = null;
  }
}
