/*
 * Connects WaiBuFanWei1PageActivity to its layout. Each required view is found by id, cast to the
 * expected widget type and stored in the activity's fields. The summary text and the select button
 * get click listeners that forward to the activity's onViewClicked. unbind reverses all of this,
 * and it may run only once per binding.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class WaiBuFanWei1PageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private WaiBuFanWei1PageActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after that
   * field has been nulled.
   */
  private View tvWbfw1View;

  private View btnWbxzView;

  @UiThread
  public WaiBuFanWei1PageActivity_ViewBinding(WaiBuFanWei1PageActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup, so each
    // id must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiBuFanWei1PageActivity_ViewBinding(final WaiBuFanWei1PageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_wbfw1, "field 'tvWbfw1' and method 'onViewClicked'");
    target.tvWbfw1 = Utils.castView(view, R.id.tv_wbfw1, "field 'tvWbfw1'", TextView.class);
    tvWbfw1View = view;
    // The listener is debounced, so a rapid double tap reaches onViewClicked only once; the tapped
    // view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and throws if the view has a different type
    // than the field expects.
    target.idTreenodeLabel = Utils.findRequiredViewAsType(source, R.id.id_treenode_label, "field 'idTreenodeLabel'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.recyclerZzfc = Utils.findRequiredViewAsType(source, R.id.recycler_zzfc, "field 'recyclerZzfc'", RecyclerView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.recyclerSyfc = Utils.findRequiredViewAsType(source, R.id.recycler_syfc, "field 'recyclerSyfc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_wbxz, "field 'btnWbxz' and method 'onViewClicked'");
    target.btnWbxz = Utils.castView(view, R.id.btn_wbxz, "field 'btnWbxz'", Button.class);
    btnWbxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWbfsfwTitle = Utils.findRequiredViewAsType(source, R.id.tv_wbfsfw_title, "field 'tvWbfsfwTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiBuFanWei1PageActivity target = this.target;
    // Clearing target first means any later call fails here instead of touching fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbfw1 = null;
    target.idTreenodeLabel = null;
    target.icon1 = null;
    target.rl1 = null;
    target.recyclerZzfc = null;
    target.icon2 = null;
    target.rl2 = null;
    target.recyclerSyfc = null;
    target.btnWbxz = null;
    target.tvWbfsfwTitle = null;

    // Both listeners capture target, so they are detached as well; otherwise the views would keep
    // the activity reachable.
    tvWbfw1View.setOnClickListener(null);
    tvWbfw1View = null;
    btnWbxzView.setOnClickListener(null);
    btnWbxzView = null;
  }
}
