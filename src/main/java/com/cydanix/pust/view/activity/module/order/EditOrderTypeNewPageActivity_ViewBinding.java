/*
 * Connects EditOrderTypeNewPageActivity's view fields to its layout and attaches click handlers.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. unbind() undoes all of it. The repair category row and the department row call
 * onViewClicked(View); the delete button calls onViewClicked() with no argument. The three
 * clickable views are also kept in the view7f… fields so their listeners can be removed later.
 */
package com.cydanix.pust.view.activity.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class EditOrderTypeNewPageActivity_ViewBinding implements Unbinder {
  private EditOrderTypeNewPageActivity target;

  private View view7f090407;

  private View view7f09041f;

  private View view7f09008e;

  @UiThread
  public EditOrderTypeNewPageActivity_ViewBinding(EditOrderTypeNewPageActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderTypeNewPageActivity_ViewBinding(final EditOrderTypeNewPageActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field text if the id is absent from
    // the layout.
    target.tvBxtypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_bxtype_addorder, "field 'tvBxtypeAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bxtype_order, "field 'llBxtypeOrder' and method 'onViewClicked'");
    target.llBxtypeOrder = Utils.castView(view, R.id.ll_bxtype_order, "field 'llBxtypeOrder'", LinearLayout.class);
    view7f090407 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGztypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_gztype_addorder, "field 'tvGztypeAddorder'", EditText.class);
    target.llGztypeOrder = Utils.findRequiredViewAsType(source, R.id.ll_gztype_order, "field 'llGztypeOrder'", LinearLayout.class);
    target.tvDepAddorder = Utils.findRequiredViewAsType(source, R.id.tv_dep_addorder, "field 'tvDepAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dep_order, "field 'llDepOrder' and method 'onViewClicked'");
    target.llDepOrder = Utils.castView(view, R.id.ll_dep_order, "field 'llDepOrder'", LinearLayout.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderTypeNewPageActivity target = this.target;
    // The target is nulled before anything else is cleared, so a second unbind() throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBxtypeAddorder = null;
    target.llBxtypeOrder = null;
    target.tvGztypeAddorder = null;
    target.llGztypeOrder = null;
    target.tvDepAddorder = null;
    target.llDepOrder = null;
    target.btDel = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
