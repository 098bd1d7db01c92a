/*
 * Binds QiYeRenZhengPageActivity's views with ButterKnife: the constructor finds each required
 * view under the source root, casts it into the activity's field, and wires the two image views
 * and the submit button to onViewClicked through debouncing listeners. Unbind reverses this once,
 * nulling the fields and removing the listeners.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class QiYeRenZhengPageActivity_ViewBinding implements Unbinder {
  private QiYeRenZhengPageActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivSelCreamRzView;
  private View ivCreamRzView;
  private View btSumbitRzView;

  @UiThread
  public QiYeRenZhengPageActivity_ViewBinding(QiYeRenZhengPageActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeRenZhengPageActivity_ViewBinding(final QiYeRenZhengPageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout lacks the id; the description
    // string exists for that message.
    view = Utils.findRequiredView(source, R.id.iv_sel_cream_rz, "field 'ivSelCreamRz' and method 'onViewClicked'");
    target.ivSelCreamRz = Utils.castView(view, R.id.iv_sel_cream_rz, "field 'ivSelCreamRz'", ImageView.class);
    ivSelCreamRzView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cream_rz, "field 'ivCreamRz' and method 'onViewClicked'");
    target.ivCreamRz = Utils.castView(view, R.id.iv_cream_rz, "field 'ivCreamRz'", ImageView.class);
    ivCreamRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are only found and cast.
    target.etCodeRz = Utils.findRequiredViewAsType(source, R.id.et_code_rz, "field 'etCodeRz'", EditText.class);
    target.tvErrorCodeRz = Utils.findRequiredViewAsType(source, R.id.tv_error_code_rz, "field 'tvErrorCodeRz'", TextView.class);
    target.etFrRz = Utils.findRequiredViewAsType(source, R.id.et_fr_rz, "field 'etFrRz'", EditText.class);
    target.tvErrorFrRz = Utils.findRequiredViewAsType(source, R.id.tv_error_fr_rz, "field 'tvErrorFrRz'", TextView.class);
    target.etIdcardRz = Utils.findRequiredViewAsType(source, R.id.et_idcard_rz, "field 'etIdcardRz'", EditText.class);
    target.tvErrorIdcardRz = Utils.findRequiredViewAsType(source, R.id.tv_error_idcard_rz, "field 'tvErrorIdcardRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sumbit_rz, "field 'btSumbitRz' and method 'onViewClicked'");
    target.btSumbitRz = Utils.castView(view, R.id.bt_sumbit_rz, "field 'btSumbitRz'", Button.class);
    btSumbitRzView = view;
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
    QiYeRenZhengPageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelCreamRz = null;
    target.ivCreamRz = null;
    target.etCodeRz = null;
    target.tvErrorCodeRz = null;
    target.etFrRz = null;
    target.tvErrorFrRz = null;
    target.etIdcardRz = null;
    target.tvErrorIdcardRz = null;
    target.btSumbitRz = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivSelCreamRzView.setOnClickListener(null);
    ivSelCreamRzView = null;
    ivCreamRzView.setOnClickListener(null);
    ivCreamRzView = null;
    btSumbitRzView.setOnClickListener(null);
    btSumbitRzView = null;
  }
}
