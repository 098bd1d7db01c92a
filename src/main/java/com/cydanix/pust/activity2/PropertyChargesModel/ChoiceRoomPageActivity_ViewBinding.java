/*
 * Connects the four annotated view fields of ChoiceRoomPageActivity to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. Each lookup fails with the quoted field description if the id is
 * missing or has the wrong view type.
 */
package com.cydanix.pust.activity2.PropertyChargesModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChoiceRoomPageActivity_ViewBinding implements Unbinder {
  private ChoiceRoomPageActivity target;

  @UiThread
  public ChoiceRoomPageActivity_ViewBinding(ChoiceRoomPageActivity target) {
    // Uses the whole window as the search root, so it finds nothing before setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceRoomPageActivity_ViewBinding(ChoiceRoomPageActivity target, View source) {
    this.target = target;

    target.listViewGl = Utils.findRequiredViewAsType(source, R.id.listView_gl, "field 'listViewGl'", ListView.class);
    target.ivZzjgDel = Utils.findRequiredViewAsType(source, R.id.iv_zzjg_del, "field 'ivZzjgDel'", ImageView.class);
    target.tvQynameDel = Utils.findRequiredViewAsType(source, R.id.tv_qyname_del, "field 'tvQynameDel'", TextView.class);
    target.rlDeparmentSelPage = Utils.findRequiredViewAsType(source, R.id.rl_deparment_sel_page, "field 'rlDeparmentSelPage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceRoomPageActivity target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.listViewGl = null;
    target.ivZzjgDel = null;
    target.tvQynameDel = null;
    target.rlDeparmentSelPage = null;
  }
}
