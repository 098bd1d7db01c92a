/*
 * Connects WaiBuFanWei2PageActivity's annotated fields to the views in its layout, and routes taps
 * on the summary text and the select button to its onViewClicked. Each view is looked up from a
 * root, cast to the field's widget type and assigned. unbind clears the fields and both click
 * listeners, and it may be called only once.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class WaiBuFanWei2PageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private WaiBuFanWei2PageActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's own field has been cleared.
   */
  private View tvWbfw1View;

  private View btnWbxzView;

  @UiThread
  public WaiBuFanWei2PageActivity_ViewBinding(WaiBuFanWei2PageActivity target) {
    // With only the activity given, its decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiBuFanWei2PageActivity_ViewBinding(final WaiBuFanWei2PageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_wbfw1, "field 'tvWbfw1' and method 'onViewClicked'");
    target.tvWbfw1 = Utils.castView(view, R.id.tv_wbfw1, "field 'tvWbfw1'", TextView.class);
    tvWbfw1View = view;
    // Debounced, so a quick double tap opens WaiBuFaSongFanWeiActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and throws if the view has a different
    // type.
    target.recyclerWbfw1 = Utils.findRequiredViewAsType(source, R.id.recycler_wbfw1, "field 'recyclerWbfw1'", RecyclerView.class);
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvWbfsfwTitle = Utils.findRequiredViewAsType(source, R.id.tv_wbfsfw_title, "field 'tvWbfsfwTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wbxz, "field 'btnWbxz' and method 'onViewClicked'");
    target.btnWbxz = Utils.castView(view, R.id.btn_wbxz, "field 'btnWbxz'", Button.class);
    btnWbxzView = view;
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
    WaiBuFanWei2PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbfw1 = null;
    target.recyclerWbfw1 = null;
    target.etNewsSearch = null;
    target.llSearch = null;
    target.tvWbfsfwTitle = null;
    target.btnWbxz = null;

    // The listeners hold the activity through the captured target, so they are removed along with
    // the view references.
    tvWbfw1View.setOnClickListener(null);
    tvWbfw1View = null;
    btnWbxzView.setOnClickListener(null);
    btnWbxzView = null;
  }
}
