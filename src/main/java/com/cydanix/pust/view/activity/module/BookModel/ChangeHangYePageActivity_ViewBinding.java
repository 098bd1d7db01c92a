/*
 * Binds the search box and the list of ChangeHangYePageActivity by view id, and unbind clears both
 * fields again; findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class ChangeHangYePageActivity_ViewBinding implements Unbinder {
  private ChangeHangYePageActivity target;

  public ChangeHangYePageActivity_ViewBinding(ChangeHangYePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHangYePageActivity_ViewBinding(ChangeHangYePageActivity target, View source) {
    this.target = target;

    target.etHangyeSearch = Utils.findRequiredViewAsType(source, R.id.et_hangye_search, "field 'etHangyeSearch'", EditText.class);
    target.recyclerviewHangye = Utils.findRequiredViewAsType(source, R.id.recyclerview_hangye, "field 'recyclerviewHangye'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeHangYePageActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHangyeSearch = null;
    target.recyclerviewHangye = null;
  }
}
