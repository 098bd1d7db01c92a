/*
 * Binds the room-choice activity's view fields. Each of the four fields is found by id in a source
 * view, which defaults to the window's decor view. unbind releases them.
 */
package com.cydanix.pust.view.activity.module.wuye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoiceRoomPageActivity_ViewBinding implements Unbinder {
  private ChoiceRoomPageActivity target;

  @UiThread
  public ChoiceRoomPageActivity_ViewBinding(ChoiceRoomPageActivity target) {
    // With no source given, the whole decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceRoomPageActivity_ViewBinding(ChoiceRoomPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
    target.ivZzjgDel = Utils.findRequiredViewAsType(source, R.id.iv_zzjg_del, "field 'ivZzjgDel'", CircleImageView.class);
    target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
    target.rlDeparmentSelPage = Utils.findRequiredViewAsType(source, R.id.rl_deparment_sel_page, "field 'rlDeparmentSelPage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceRoomPageActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls see the cleared state.
    this.target = null;

    target.listViewGl = null;
    target.ivZzjgDel = null;
    target.tvQynameDel = null;
    target.rlDeparmentSelPage = null;
  }
}
