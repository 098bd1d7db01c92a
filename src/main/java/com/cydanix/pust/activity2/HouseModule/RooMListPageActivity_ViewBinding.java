/*
 * Binds RooMListPageActivity's heading TextView and RecyclerView fields by view id, either from
 * the window's decor view or from a given root view. unbind clears both fields and can run only
 * once per binding.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class RooMListPageActivity_ViewBinding implements Unbinder {
  private RooMListPageActivity target;

  @UiThread
  public RooMListPageActivity_ViewBinding(RooMListPageActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RooMListPageActivity_ViewBinding(RooMListPageActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has a different type.
    target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_room_heng, "field 'tvRecyclerRoomHeng'", TextView.class);
    target.recyclerRoomlist = Utils.findRequiredViewAsType(source, R.id.recycler_roomlist, "field 'recyclerRoomlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RooMListPageActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecyclerRoomHeng = null;
    target.recyclerRoomlist = null;
  }
}
