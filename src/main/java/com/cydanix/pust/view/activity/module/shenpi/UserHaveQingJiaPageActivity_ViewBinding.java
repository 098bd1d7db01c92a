/*
 * Binds the activity's recycler field to the R.id.recycler view and clears it again on unbind.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class UserHaveQingJiaPageActivity_ViewBinding implements Unbinder {
  private UserHaveQingJiaPageActivity target;

  public UserHaveQingJiaPageActivity_ViewBinding(UserHaveQingJiaPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHaveQingJiaPageActivity_ViewBinding(UserHaveQingJiaPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHaveQingJiaPageActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
