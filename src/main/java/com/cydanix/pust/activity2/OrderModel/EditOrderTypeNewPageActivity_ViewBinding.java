/*
 * Fills EditOrderTypeNewPageActivity's view fields from its layout and routes clicks on three of
 * those views to its onViewClicked handlers; unbind undoes both. The binding keeps its own handles
 * on the clickable views so unbind can detach their listeners after clearing the activity's
 * fields, and it can be unbound only once.
 */
package com.cydanix.pust.activity2.OrderModel;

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

  /**
   * Own handles on the clickable views, needed by unbind after the activity's fields are nulled.
   */
  private View llBxtypeOrderView;
  private View llDepOrderView;
  private View btDelView;

  @UiThread
  public EditOrderTypeNewPageActivity_ViewBinding(EditOrderTypeNewPageActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderTypeNewPageActivity_ViewBinding(final EditOrderTypeNewPageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.tvBxtypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_bxtype_addorder, "field 'tvBxtypeAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bxtype_order, "field 'llBxtypeOrder' and method 'onViewClicked'");
    target.llBxtypeOrder = Utils.castView(view, R.id.ll_bxtype_order, "field 'llBxtypeOrder'", LinearLayout.class);
    llBxtypeOrderView = view;
    // Debouncing drops a repeat click that arrives before the first has been handled.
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
    llDepOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The delete button calls the no-argument onViewClicked, unlike the two layouts, which
        // pass the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderTypeNewPageActivity target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBxtypeAddorder = null;
    target.llBxtypeOrder = null;
    target.tvGztypeAddorder = null;
    target.llGztypeOrder = null;
    target.tvDepAddorder = null;
    target.llDepOrder = null;
    target.btDel = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable.
    llBxtypeOrderView.setOnClickListener(null);
    llBxtypeOrderView = null;
    llDepOrderView.setOnClickListener(null);
    llDepOrderView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
  }
}
