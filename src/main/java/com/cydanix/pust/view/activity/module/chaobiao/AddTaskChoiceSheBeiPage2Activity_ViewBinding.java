/*
 * Connects AddTaskChoiceSheBeiPage2Activity's RecyclerView and Button fields to the views with ids
 * check_recycler and btn_tijiao_guanli, searching either the activity's decor view or a given root
 * view. A view that is missing or of the wrong type makes binding throw at once, not on first use.
 * unbind sets both fields back to null and works only once.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddTaskChoiceSheBeiPage2Activity_ViewBinding implements Unbinder {
  private AddTaskChoiceSheBeiPage2Activity target;

  @UiThread
  public AddTaskChoiceSheBeiPage2Activity_ViewBinding(AddTaskChoiceSheBeiPage2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskChoiceSheBeiPage2Activity_ViewBinding(AddTaskChoiceSheBeiPage2Activity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.btnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao_guanli, "field 'btnTijiao'", Button.class);
  }

  @Override
  public void unbind() {
    AddTaskChoiceSheBeiPage2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind call fail the null
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.btnTijiao = null;
  }
}
