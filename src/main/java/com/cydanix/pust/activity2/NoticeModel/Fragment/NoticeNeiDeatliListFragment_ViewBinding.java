/*
 * ButterKnife binding for NoticeNeiDeatliListFragment. The constructor looks up the search
 * EditText in the inflated view and assigns it to the fragment's etNewsSearch, and unbind clears
 * that field again.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class NoticeNeiDeatliListFragment_ViewBinding implements Unbinder {
  private NoticeNeiDeatliListFragment target;

  @UiThread
  public NoticeNeiDeatliListFragment_ViewBinding(NoticeNeiDeatliListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks et_news_search or if that view is not an EditText.
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNeiDeatliListFragment target = this.target;
    // unbind may run once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewsSearch = null;
  }
}
