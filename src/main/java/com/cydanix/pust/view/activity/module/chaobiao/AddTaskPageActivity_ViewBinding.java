/*
 * Binds AddTaskPageActivity's view fields to the views with matching ids and routes clicks on the
 * submit button and on the add-device text to its onViewClicked. The one-argument constructor
 * searches the activity's decor view. unbind clears the activity's fields and detaches both click
 * listeners, and a second call throws IllegalStateException.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddTaskPageActivity_ViewBinding implements Unbinder {
  private AddTaskPageActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnAddTaskView;

  private View tvAddView;

  @UiThread
  public AddTaskPageActivity_ViewBinding(AddTaskPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskPageActivity_ViewBinding(final AddTaskPageActivity target, View source) {
    this.target = target;

    target.etTypeTask = Utils.findRequiredViewAsType(source, R.id.et_type_task, "field 'etTypeTask'", EditText.class);
    target.llTypeTask = Utils.findRequiredViewAsType(source, R.id.ll_type_task, "field 'llTypeTask'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // The view found here serves as both the Button field and the click source. The description
    // string names both, for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_add_task, "field 'btnAddTask' and method 'onViewClicked'");
    target.btnAddTask = Utils.castView(view, R.id.btn_add_task, "field 'btnAddTask'", Button.class);
    btnAddTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTaskPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTypeTask = null;
    target.llTypeTask = null;
    target.recycler = null;
    target.btnAddTask = null;
    target.tvAdd = null;

    // Detaching the listeners stops later clicks from calling onViewClicked on an activity whose
    // fields are already null.
    btnAddTaskView.setOnClickListener(null);
    btnAddTaskView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
