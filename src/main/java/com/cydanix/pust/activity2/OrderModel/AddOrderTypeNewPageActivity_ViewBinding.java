/*
 * Connects AddOrderTypeNewPageActivity's six view fields to its layout, and sends clicks on the
 * repair-type row and the department row to onViewClicked. It keeps those two clickable views so
 * unbind can remove their listeners after clearing the fields.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class AddOrderTypeNewPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private AddOrderTypeNewPageActivity target;

  /**
   * Kept separately so unbind can still reach the listeners after it has nulled the activity's
   * fields.
   */
  private View llBxtypeOrderView;
  private View llDepOrderView;

  @UiThread
  public AddOrderTypeNewPageActivity_ViewBinding(AddOrderTypeNewPageActivity target) {
    // Uses the decor view as the root, so this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderTypeNewPageActivity_ViewBinding(final AddOrderTypeNewPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBxtypeAddorder = Utils.findRequiredViewAsType(source, R.id.tv_bxtype_addorder, "field 'tvBxtypeAddorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bxtype_order, "field 'llBxtypeOrder' and method 'onViewClicked'");
    target.llBxtypeOrder = Utils.castView(view, R.id.ll_bxtype_order, "field 'llBxtypeOrder'", LinearLayout.class);
    llBxtypeOrderView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the wheel or the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as an EditText because the fault name is typed here; the cast fails if the layout has
    // a different view.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderTypeNewPageActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBxtypeAddorder = null;
    target.llBxtypeOrder = null;
    target.tvGztypeAddorder = null;
    target.llGztypeOrder = null;
    target.tvDepAddorder = null;
    target.llDepOrder = null;

    // Removing the listeners releases the views' references to the captured activity.
    llBxtypeOrderView.setOnClickListener(null);
    llBxtypeOrderView = null;
    llDepOrderView.setOnClickListener(null);
    llDepOrderView = null;
  }
}
