/*
 * Binds the three views annotated in SearchChengYuanPageActivity by their ids, and sets them back
 * to null on unbind.
 */
package com.cydanix.pust.activity2.BookModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class SearchChengYuanPageActivity_ViewBinding implements Unbinder {
  private SearchChengYuanPageActivity target;

  @UiThread
  public SearchChengYuanPageActivity_ViewBinding(SearchChengYuanPageActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChengYuanPageActivity_ViewBinding(SearchChengYuanPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.etChengyuanSearch = Utils.findRequiredViewAsType(source, R.id.et_chengyuan_search, "field 'etChengyuanSearch'", EditText.class);
    target.recyclerviewSearchChengyuan = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_chengyuan, "field 'recyclerviewSearchChengyuan'", RecyclerView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChengYuanPageActivity target = this.target;
    // A second unbind throws; setting target to null first marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChengyuanSearch = null;
    target.recyclerviewSearchChengyuan = null;
    target.ivDate = null;
  }
}
