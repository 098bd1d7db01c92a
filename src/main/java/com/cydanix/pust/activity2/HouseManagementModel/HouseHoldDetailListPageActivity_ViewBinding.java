/*
 * Binds the two views that HouseHoldDetailListPageActivity declares with @BindView, using the
 * activity's decor view as the search root. unbind clears those fields and the held target, and
 * may run only once.
 */
package com.cydanix.pust.activity2.HouseManagementModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseHoldDetailListPageActivity_ViewBinding implements Unbinder {
  private HouseHoldDetailListPageActivity target;

  @UiThread
  public HouseHoldDetailListPageActivity_ViewBinding(HouseHoldDetailListPageActivity target) {
    // The one-argument form searches the whole window by passing its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldDetailListPageActivity_ViewBinding(HouseHoldDetailListPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change without the matching id fails at bind time.
    target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_room_heng, "field 'tvRecyclerRoomHeng'", TextView.class);
    target.recyclerRoomlist = Utils.findRequiredViewAsType(source, R.id.recycler_roomlist, "field 'recyclerRoomlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldDetailListPageActivity target = this.target;
    // target is set to null below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecyclerRoomHeng = null;
    target.recyclerRoomlist = null;
  }
}
