/*
 * Finds the form's input fields, error labels, two row layouts and submit button in a root view
 * and stores them in AddQiyePageActivity's fields, using ButterKnife's lookup helpers. The two
 * rows and the button also get click listeners that all forward to the activity's single
 * onViewClicked, so that method must use the view it receives to tell them apart. The binding
 * keeps its own reference to each clickable view so that unbind can still detach the listeners
 * after the activity's fields are cleared. It must be constructed after the activity's content
 * view is set, and unbind may run only once.
 */
package com.cydanix.pust.activity2.BookModel;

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

public class AddQiyePageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here marks the bindings as already released.
   */
  private AddQiyePageActivity target;

  /**
   * Held apart from the activity's field so its listener can still be removed after unbind nulls
   * that field.
   */
  private View llHymcAddqiyeView;

  private View llAddressAddqiyeView;

  private View btAddqyeView;

  @UiThread
  public AddQiyePageActivity_ViewBinding(AddQiyePageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQiyePageActivity_ViewBinding(final AddQiyePageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, and the quoted text names the field
    // in that error message.
    target.etQynameAddqiye = Utils.findRequiredViewAsType(source, R.id.et_qyname_addqiye, "field 'etQynameAddqiye'", EditText.class);
    target.tvQynameErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_qyname_error_addqiye, "field 'tvQynameErrorAddqiye'", TextView.class);
    target.tvHymcAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_hymc_addqiye, "field 'tvHymcAddqiye'", TextView.class);
    View view;
    // Uses the untyped lookup plus castView because the plain View is also needed for the listener
    // and the stored reference.
    view = Utils.findRequiredView(source, R.id.ll_hymc_addqiye, "field 'llHymcAddqiye' and method 'onViewClicked'");
    target.llHymcAddqiye = Utils.castView(view, R.id.ll_hymc_addqiye, "field 'llHymcAddqiye'", LinearLayout.class);
    llHymcAddqiyeView = view;
    // The debouncing listener ignores clicks that arrive too soon after the last one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHymcErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_hymc_error_addqiye, "field 'tvHymcErrorAddqiye'", TextView.class);
    target.tvAddressAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_address_addqiye, "field 'tvAddressAddqiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_addqiye, "field 'llAddressAddqiye' and method 'onViewClicked'");
    target.llAddressAddqiye = Utils.castView(view, R.id.ll_address_addqiye, "field 'llAddressAddqiye'", LinearLayout.class);
    llAddressAddqiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_address_error_addqiye, "field 'tvAddressErrorAddqiye'", TextView.class);
    target.etQyxxdzAddqiye = Utils.findRequiredViewAsType(source, R.id.et_qyxxdz_addqiye, "field 'etQyxxdzAddqiye'", EditText.class);
    target.tvQyxxdzErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_qyxxdz_error_addqiye, "field 'tvQyxxdzErrorAddqiye'", TextView.class);
    target.etLxrAddqiye = Utils.findRequiredViewAsType(source, R.id.et_lxr_addqiye, "field 'etLxrAddqiye'", EditText.class);
    target.tvLxrErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_lxr_error_addqiye, "field 'tvLxrErrorAddqiye'", TextView.class);
    target.etLxdhAddqiye = Utils.findRequiredViewAsType(source, R.id.et_lxdh_addqiye, "field 'etLxdhAddqiye'", EditText.class);
    target.tvLxdhErrorAddqiye = Utils.findRequiredViewAsType(source, R.id.tv_lxdh_error_addqiye, "field 'tvLxdhErrorAddqiye'", TextView.class);
    // The submit button shares onViewClicked with the two rows above, and a tap passes the button
    // itself as p0.
    view = Utils.findRequiredView(source, R.id.bt_addqye, "field 'btAddqye' and method 'onViewClicked'");
    target.btAddqye = Utils.castView(view, R.id.bt_addqye, "field 'btAddqye'", Button.class);
    btAddqyeView = view;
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
    AddQiyePageActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQynameAddqiye = null;
    target.tvQynameErrorAddqiye = null;
    target.tvHymcAddqiye = null;
    target.llHymcAddqiye = null;
    target.tvHymcErrorAddqiye = null;
    target.tvAddressAddqiye = null;
    target.llAddressAddqiye = null;
    target.tvAddressErrorAddqiye = null;
    target.etQyxxdzAddqiye = null;
    target.tvQyxxdzErrorAddqiye = null;
    target.etLxrAddqiye = null;
    target.tvLxrErrorAddqiye = null;
    target.etLxdhAddqiye = null;
    target.tvLxdhErrorAddqiye = null;
    target.btAddqye = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    llHymcAddqiyeView.setOnClickListener(null);
    llHymcAddqiyeView = null;
    llAddressAddqiyeView.setOnClickListener(null);
    llAddressAddqiyeView = null;
    btAddqyeView.setOnClickListener(null);
    btAddqyeView = null;
  }
}
