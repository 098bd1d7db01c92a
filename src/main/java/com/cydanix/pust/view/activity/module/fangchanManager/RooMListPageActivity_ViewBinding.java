/*
 * Connects RooMListPageActivity's header text view and room RecyclerView to views found by id
 * under a source view, the window's decor view by default, and nulls both fields on unbind.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class RooMListPageActivity_ViewBinding implements Unbinder {
  private RooMListPageActivity target;

  public RooMListPageActivity_ViewBinding(RooMListPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RooMListPageActivity_ViewBinding(RooMListPageActivity target, View source) {
    this.target = target;

    target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_room_heng, "field 'tvRecyclerRoomHeng'", TextView.class);
    target.recyclerRoomlist = Utils.findRequiredViewAsType(source, R.id.recycler_roomlist, "field 'recyclerRoomlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RooMListPageActivity target = this.target;
    // The first unbind nulls target, so any later call ends in this IllegalStateException rather
    // than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecyclerRoomHeng = null;
    target.recyclerRoomlist = null;
  }
}
