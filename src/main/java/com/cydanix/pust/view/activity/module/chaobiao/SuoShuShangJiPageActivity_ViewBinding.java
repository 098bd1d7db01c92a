/*
 * Binds SuoShuShangJiPageActivity's only view field, the list, to its layout view by id. The
 * one-argument constructor looks the view up in the activity's decor view. unbind sets the field
 * to null and throws if it is called a second time.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SuoShuShangJiPageActivity_ViewBinding implements Unbinder {
  private SuoShuShangJiPageActivity target;

  public SuoShuShangJiPageActivity_ViewBinding(SuoShuShangJiPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuoShuShangJiPageActivity_ViewBinding(SuoShuShangJiPageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuoShuShangJiPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
