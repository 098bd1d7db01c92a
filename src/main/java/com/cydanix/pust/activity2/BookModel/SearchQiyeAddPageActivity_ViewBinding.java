/*
 * Assigns and releases the three view fields of the search activity. The constructors look each
 * view up by id under a root view, which defaults to the window's decor view, and fail if one is
 * missing or has the wrong type. unbind clears the fields and can run once.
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

public class SearchQiyeAddPageActivity_ViewBinding implements Unbinder {
  private SearchQiyeAddPageActivity target;

  @UiThread
  public SearchQiyeAddPageActivity_ViewBinding(SearchQiyeAddPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQiyeAddPageActivity_ViewBinding(SearchQiyeAddPageActivity target, View source) {
    this.target = target;

    target.etQiyenameSearch = Utils.findRequiredViewAsType(source, R.id.et_qiyename_search, "field 'etQiyenameSearch'", EditText.class);
    target.recyclerviewSearchQiye = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_qiye, "field 'recyclerviewSearchQiye'", RecyclerView.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQiyeAddPageActivity target = this.target;
    // A second unbind call throws, since the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.etQiyenameSearch = null;
    target.recyclerviewSearchQiye = null;
    target.ivNodate = null;
  }
}
