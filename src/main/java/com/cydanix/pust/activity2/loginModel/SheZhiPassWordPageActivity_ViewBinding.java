/*
 * Assigns the activity's annotated view fields from views found by id under a source view, and
 * routes the next button's clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as that source. unbind clears every field and the click listener, and a second unbind
 * throws IllegalStateException.
 */
package com.cydanix.pust.activity2.loginModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SheZhiPassWordPageActivity_ViewBinding implements Unbinder {
  private SheZhiPassWordPageActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is nulled.
   */
  private View btNextSzView;

  @UiThread
  public SheZhiPassWordPageActivity_ViewBinding(SheZhiPassWordPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheZhiPassWordPageActivity_ViewBinding(final SheZhiPassWordPageActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the given description if the id is missing or the view has the wrong
    // type.
    target.etPassword1Sz = Utils.findRequiredViewAsType(source, R.id.et_password1_sz, "field 'etPassword1Sz'", EditText.class);
    target.tvPasswordErrorSz = Utils.findRequiredViewAsType(source, R.id.tv_password_error_sz, "field 'tvPasswordErrorSz'", TextView.class);
    target.etPassword2Sz = Utils.findRequiredViewAsType(source, R.id.et_password2_sz, "field 'etPassword2Sz'", EditText.class);
    target.tvPassword2ErrorSz = Utils.findRequiredViewAsType(source, R.id.tv_password2_error_sz, "field 'tvPassword2ErrorSz'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_next_sz, "field 'btNextSz' and method 'onViewClicked'");
    target.btNextSz = Utils.castView(view, R.id.bt_next_sz, "field 'btNextSz'", Button.class);
    btNextSzView = view;
    // The debouncing listener drops rapid repeated clicks, which stops a double tap from sending
    // two network requests.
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
    SheZhiPassWordPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets any later unbind call detect that the bindings are already gone.
    this.target = null;

    target.etPassword1Sz = null;
    target.tvPasswordErrorSz = null;
    target.etPassword2Sz = null;
    target.tvPassword2ErrorSz = null;
    target.btNextSz = null;

    btNextSzView.setOnClickListener(null);
    btNextSzView = null;
  }
}
