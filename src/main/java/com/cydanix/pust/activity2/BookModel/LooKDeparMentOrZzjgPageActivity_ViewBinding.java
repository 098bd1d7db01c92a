/*
 * Binds LooKDeparMentOrZzjgPageActivity's text field, three RecyclerViews, two buttons, a
 * LinearLayout and a TextView to its fields, and sends debounced clicks on both buttons to
 * onViewClicked(View). When only the activity is passed, lookup starts from its decor view, so its
 * layout must be in place first. unbind nulls every bound field, then detaches the two button
 * listeners, and refuses to run twice.
 */
package com.cydanix.pust.activity2.BookModel;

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

public class LooKDeparMentOrZzjgPageActivity_ViewBinding implements Unbinder {
  private LooKDeparMentOrZzjgPageActivity target;

  /**
   * The button views are held here so their listeners can still be removed after the target's
   * fields are cleared.
   */
  private View btAddchengyuanView;

  private View btBumengView;

  @UiThread
  public LooKDeparMentOrZzjgPageActivity_ViewBinding(LooKDeparMentOrZzjgPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LooKDeparMentOrZzjgPageActivity_ViewBinding(final LooKDeparMentOrZzjgPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.etDepartLookDep = Utils.findRequiredViewAsType(source, R.id.et_depart_look_dep, "field 'etDepartLookDep'", EditText.class);
    // The field name and the id name differ here. The id is what must exist in the layout; the
    // description text only appears in the error if it does not.
    target.recyclerDepList_heng = Utils.findRequiredViewAsType(source, R.id.recycler_dep_list, "field 'recyclerDepList_heng'", RecyclerView.class);
    target.recyclerLookDep = Utils.findRequiredViewAsType(source, R.id.recycler_look_dep, "field 'recyclerLookDep'", RecyclerView.class);
    target.recyclerPeoploList = Utils.findRequiredViewAsType(source, R.id.recycler_peoplo_list, "field 'recyclerPeoploList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_addchengyuan, "field 'btAddchengyuan' and method 'onViewClicked'");
    target.btAddchengyuan = Utils.castView(view, R.id.bt_addchengyuan, "field 'btAddchengyuan'", Button.class);
    btAddchengyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, and the clicked view passed on is how the activity
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bumeng, "field 'btBumeng' and method 'onViewClicked'");
    target.btBumeng = Utils.castView(view, R.id.bt_bumeng, "field 'btBumeng'", Button.class);
    btBumengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_btn_add = Utils.findRequiredViewAsType(source, R.id.ll_btn_add, "field 'll_btn_add'", LinearLayout.class);
    target.tvZhuguanIs = Utils.findRequiredViewAsType(source, R.id.tv_zhuguan_is, "field 'tvZhuguanIs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LooKDeparMentOrZzjgPageActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the saved views after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDepartLookDep = null;
    target.recyclerDepList_heng = null;
    target.recyclerLookDep = null;
    target.recyclerPeoploList = null;
    target.btAddchengyuan = null;
    target.btBumeng = null;
    target.ll_btn_add = null;
    target.tvZhuguanIs = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    btAddchengyuanView.setOnClickListener(null);
    btAddchengyuanView = null;
    btBumengView.setOnClickListener(null);
    btBumengView = null;
  }
}
