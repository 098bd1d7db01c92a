/*
 * Wires the reject-reason screen's views into its activity fields and routes submit button taps to
 * onViewClicked through a debouncing listener. The button view is kept in its own field so unbind
 * can detach the listener. Unbind clears every field and throws on a second call.
 */
package com.cydanix.pust.activity2.OrderModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class OrderJuDanPageActivity_ViewBinding implements Unbinder {
  private OrderJuDanPageActivity target;

  private View btSumbitOrderView;

  @UiThread
  public OrderJuDanPageActivity_ViewBinding(OrderJuDanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJuDanPageActivity_ViewBinding(final OrderJuDanPageActivity target, View source) {
    this.target = target;

    target.etOrderContent = Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'etOrderContent'", EditText.class);
    target.llOrderEtChuliResult = Utils.findRequiredViewAsType(source, R.id.ll_order_et_chuli_result, "field 'llOrderEtChuliResult'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sumbit_order, "field 'btSumbitOrder' and method 'onViewClicked'");
    target.btSumbitOrder = Utils.castView(view, R.id.bt_sumbit_order, "field 'btSumbitOrder'", Button.class);
    // Kept separately because unbind nulls target.btSumbitOrder but must still remove the listener
    // from this same view.
    btSumbitOrderView = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself, which limits
    // duplicate reject requests from a quick double tap.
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
    OrderJuDanPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderContent = null;
    target.llOrderEtChuliResult = null;
    target.btSumbitOrder = null;

    btSumbitOrderView.setOnClickListener(null);
    btSumbitOrderView = null;
  }
}
