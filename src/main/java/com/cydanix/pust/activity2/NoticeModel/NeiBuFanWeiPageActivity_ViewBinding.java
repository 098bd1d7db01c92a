/*
 * Connects NeiBuFanWeiPageActivity's fields to views under a given root and routes clicks on
 * tv_nbxz and btn_nbxz to its onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and listener, and it may run only once.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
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

public class NeiBuFanWeiPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NeiBuFanWeiPageActivity target;

  /**
   * Kept so unbind can detach the click listener even after target.tvNbxz has been set to null.
   */
  private View tvNbxzView;

  private View btnNbxzView;

  @UiThread
  public NeiBuFanWeiPageActivity_ViewBinding(NeiBuFanWeiPageActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeiBuFanWeiPageActivity_ViewBinding(final NeiBuFanWeiPageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.etDepartLookDep = Utils.findRequiredViewAsType(source, R.id.et_depart_look_dep, "field 'etDepartLookDep'", EditText.class);
    target.recyclerLookDep = Utils.findRequiredViewAsType(source, R.id.recycler_look_dep, "field 'recyclerLookDep'", RecyclerView.class);
    target.recyclerPeoploList = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list, "field 'recyclerPeoploList'", RecyclerView.class);
    target.llDep1 = Utils.findRequiredViewAsType(source, R.id.ll_dep1, "field 'llDep1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nbxz, "field 'tvNbxz' and method 'onViewClicked'");
    target.tvNbxz = Utils.castView(view, R.id.tv_nbxz, "field 'tvNbxz'", TextView.class);
    tvNbxzView = view;
    // DebouncingOnClickListener filters rapid repeated clicks; both views call the same
    // onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nbxz, "field 'btnNbxz' and method 'onViewClicked'");
    target.btnNbxz = Utils.castView(view, R.id.btn_nbxz, "field 'btnNbxz'", Button.class);
    btnNbxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeiBuFanWeiPageActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDepartLookDep = null;
    target.recyclerLookDep = null;
    target.recyclerPeoploList = null;
    target.llDep1 = null;
    target.tvNbxz = null;
    target.btnNbxz = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    tvNbxzView.setOnClickListener(null);
    tvNbxzView = null;
    btnNbxzView.setOnClickListener(null);
    btnNbxzView = null;
  }
}
