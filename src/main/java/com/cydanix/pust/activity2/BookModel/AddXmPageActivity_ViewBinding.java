/*
 * Looks up AddXmPageActivity's edit fields, error labels, three LinearLayout rows and a submit
 * button in a root view and writes them into the activity's fields through ButterKnife helpers.
 * The three rows and the button, four views in all, get debouncing click listeners that all
 * forward to the activity's single onViewClicked. Each of those four views is also kept in a field
 * of this binding so unbind can remove its listener after the activity's references are nulled.
 * Construction must follow the activity's setContentView, and unbind may be called only once.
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

public class AddXmPageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings were already released.
   */
  private AddXmPageActivity target;

  /**
   * Kept separately from the activity's llGlxmlxAddxm field, which unbind clears before listener
   * removal.
   */
  private View llGlxmlxAddxmView;

  private View llSssjAddxmView;

  private View llAddressAddxmView;

  private View btAddxmView;

  @UiThread
  public AddXmPageActivity_ViewBinding(AddXmPageActivity target) {
    // The decor view contains the inflated layout only after setContentView, otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddXmPageActivity_ViewBinding(final AddXmPageActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws immediately, with the quoted field name in
    // the message.
    target.etXmnameAddxm = Utils.findRequiredViewAsType(source, R.id.et_xmname_addxm, "field 'etXmnameAddxm'", EditText.class);
    target.tvXmnameErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_xmname_error_addxm, "field 'tvXmnameErrorAddxm'", TextView.class);
    target.tvXmlxAddxm = Utils.findRequiredViewAsType(source, R.id.tv_xmlx_addxm, "field 'tvXmlxAddxm'", TextView.class);
    View view;
    // Uses the untyped lookup so the same View can be cast for the field, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_glxmlx_addxm, "field 'llGlxmlxAddxm' and method 'onViewClicked'");
    target.llGlxmlxAddxm = Utils.castView(view, R.id.ll_glxmlx_addxm, "field 'llGlxmlxAddxm'", LinearLayout.class);
    llGlxmlxAddxmView = view;
    // The debouncing wrapper ignores taps that come too soon after the previous one, so fast
    // double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXmlxErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_xmlx_error_addxm, "field 'tvXmlxErrorAddxm'", TextView.class);
    target.tvSssjAddxm = Utils.findRequiredViewAsType(source, R.id.tv_sssj_addxm, "field 'tvSssjAddxm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sssj_addxm, "field 'llSssjAddxm' and method 'onViewClicked'");
    target.llSssjAddxm = Utils.castView(view, R.id.ll_sssj_addxm, "field 'llSssjAddxm'", LinearLayout.class);
    llSssjAddxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSssjErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_sssj_error_addxm, "field 'tvSssjErrorAddxm'", TextView.class);
    target.tvAddressAddxm = Utils.findRequiredViewAsType(source, R.id.tv_address_addxm, "field 'tvAddressAddxm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_addxm, "field 'llAddressAddxm' and method 'onViewClicked'");
    target.llAddressAddxm = Utils.castView(view, R.id.ll_address_addxm, "field 'llAddressAddxm'", LinearLayout.class);
    llAddressAddxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_address_error_addxm, "field 'tvAddressErrorAddxm'", TextView.class);
    target.etQyxxdzAddxm = Utils.findRequiredViewAsType(source, R.id.et_qyxxdz_addxm, "field 'etQyxxdzAddxm'", EditText.class);
    target.tvQyxxdzErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_qyxxdz_error_addxm, "field 'tvQyxxdzErrorAddxm'", TextView.class);
    target.etFzrAddxm = Utils.findRequiredViewAsType(source, R.id.et_fzr_addxm, "field 'etFzrAddxm'", EditText.class);
    target.tvFzrErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_fzr_error_addxm, "field 'tvFzrErrorAddxm'", TextView.class);
    target.etLxdhAddxm = Utils.findRequiredViewAsType(source, R.id.et_lxdh_addxm, "field 'etLxdhAddxm'", EditText.class);
    target.tvLxdhErrorAddxm = Utils.findRequiredViewAsType(source, R.id.tv_lxdh_error_addxm, "field 'tvLxdhErrorAddxm'", TextView.class);
    // The submit button is the fourth view routed to onViewClicked, which gets the button as p0
    // and must use it to tell the four apart.
    view = Utils.findRequiredView(source, R.id.bt_addxm, "field 'btAddxm' and method 'onViewClicked'");
    target.btAddxm = Utils.castView(view, R.id.bt_addxm, "field 'btAddxm'", Button.class);
    btAddxmView = view;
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
    AddXmPageActivity target = this.target;
    // A repeated unbind stops here instead of failing later on listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etXmnameAddxm = null;
    target.tvXmnameErrorAddxm = null;
    target.tvXmlxAddxm = null;
    target.llGlxmlxAddxm = null;
    target.tvXmlxErrorAddxm = null;
    target.tvSssjAddxm = null;
    target.llSssjAddxm = null;
    target.tvSssjErrorAddxm = null;
    target.tvAddressAddxm = null;
    target.llAddressAddxm = null;
    target.tvAddressErrorAddxm = null;
    target.etQyxxdzAddxm = null;
    target.tvQyxxdzErrorAddxm = null;
    target.etFzrAddxm = null;
    target.tvFzrErrorAddxm = null;
    target.etLxdhAddxm = null;
    target.tvLxdhErrorAddxm = null;
    target.btAddxm = null;

    // Clearing the listener releases the anonymous class that captures target, so the view no
    // longer keeps the activity reachable.
    llGlxmlxAddxmView.setOnClickListener(null);
    llGlxmlxAddxmView = null;
    llSssjAddxmView.setOnClickListener(null);
    llSssjAddxmView = null;
    llAddressAddxmView.setOnClickListener(null);
    llAddressAddxmView = null;
    btAddxmView.setOnClickListener(null);
    btAddxmView = null;
  }
}
