/*
 * Binds and releases the four @BindView fields of MessageSearchPageActivity. The one-argument
 * constructor uses the window's decor view as the root, so it only finds views after
 * setContentView, which is the order that onCreate follows before calling ButterKnife.bind.
 * findRequiredViewAsType throws when a view is absent or has another type, and the message names
 * the field. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.cydanix.pust.view.activity.homePage.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class MessageSearchPageActivity_ViewBinding implements Unbinder {
  private MessageSearchPageActivity target;

  @UiThread
  public MessageSearchPageActivity_ViewBinding(MessageSearchPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchPageActivity_ViewBinding(MessageSearchPageActivity target, View source) {
    this.target = target;

    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rlLinearLayout = Utils.findRequiredViewAsType(source, R.id.rlLinearLayout, "field 'rlLinearLayout'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
    target.recycler = null;
    target.rlLinearLayout = null;
    target.searchTv = null;
  }
}
