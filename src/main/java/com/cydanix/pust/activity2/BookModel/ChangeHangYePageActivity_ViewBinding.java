/*
 * Connects the activity's search field and list fields to views in its layout, and clears them
 * again on unbind.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangeHangYePageActivity_ViewBinding implements Unbinder {
  private ChangeHangYePageActivity target;

  @UiThread
  public ChangeHangYePageActivity_ViewBinding(ChangeHangYePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHangYePageActivity_ViewBinding(ChangeHangYePageActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field in its message, if the id is missing or the view
    // is of a different type.
    target.etHangyeSearch = Utils.findRequiredViewAsType(source, R.id.et_hangye_search, "field 'etHangyeSearch'", EditText.class);
    target.recyclerviewHangye = Utils.findRequiredViewAsType(source, R.id.recyclerview_hangye, "field 'recyclerviewHangye'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHangYePageActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHangyeSearch = null;
    target.recyclerviewHangye = null;
  }
}
