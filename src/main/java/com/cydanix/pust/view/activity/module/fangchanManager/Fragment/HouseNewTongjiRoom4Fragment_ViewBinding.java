/*
 * ButterKnife binding for HouseNewTongjiRoom4Fragment. The constructor looks up seven views by id
 * in the inflated layout and stores them in the fragment's fields, throwing if one is missing or
 * has the wrong type. The fragment creates this through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView, which nulls the same fields.
 */
package com.cydanix.pust.view.activity.module.fangchanManager.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseNewTongjiRoom4Fragment_ViewBinding implements Unbinder {
  private HouseNewTongjiRoom4Fragment target;

  @UiThread
  public HouseNewTongjiRoom4Fragment_ViewBinding(HouseNewTongjiRoom4Fragment target, View source) {
    this.target = target;

    target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_room_heng, "field 'tvRecyclerRoomHeng'", TextView.class);
    target.tvRoomhao = Utils.findRequiredViewAsType(source, R.id.tv_roomhao, "field 'tvRoomhao'", TextView.class);
    target.tvRoomhuxing = Utils.findRequiredViewAsType(source, R.id.tv_roomhuxing, "field 'tvRoomhuxing'", TextView.class);
    target.tvRoommianji = Utils.findRequiredViewAsType(source, R.id.tv_roommianji, "field 'tvRoommianji'", TextView.class);
    target.tvRoomtype = Utils.findRequiredViewAsType(source, R.id.tv_roomtype, "field 'tvRoomtype'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewTongjiRoom4Fragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecyclerRoomHeng = null;
    target.tvRoomhao = null;
    target.tvRoomhuxing = null;
    target.tvRoommianji = null;
    target.tvRoomtype = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
