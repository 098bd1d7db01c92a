/*
 * Binds WaiBuFanWei3PageActivity's views to its fields. The constructor looks up six views in a
 * root view, assigns them to the target, and routes clicks on tvWbfw1 and btnWbxz to
 * onViewClicked. unbind clears those fields and listeners and can be called only once.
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

public class WaiBuFanWei3PageActivity_ViewBinding implements Unbinder {
  private WaiBuFanWei3PageActivity target;

  private View viewTvWbfw1;

  private View viewBtnWbxz;

  @UiThread
  public WaiBuFanWei3PageActivity_ViewBinding(WaiBuFanWei3PageActivity target) {
    // When no root is given, the activity window's decor view is the root used to search for the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiBuFanWei3PageActivity_ViewBinding(final WaiBuFanWei3PageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_wbfw1, "field 'tvWbfw1' and method 'onViewClicked'");
    target.tvWbfw1 = Utils.castView(view, R.id.tv_wbfw1, "field 'tvWbfw1'", TextView.class);
    viewTvWbfw1 = view;
    // DebouncingOnClickListener folds a burst of rapid clicks into one call, so a double tap does
    // not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWbfw1 = Utils.findRequiredViewAsType(source, R.id.recycler_wbfw1, "field 'recyclerWbfw1'", RecyclerView.class);
    target.etNewsSearch = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'etNewsSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvWbfsfwTitle = Utils.findRequiredViewAsType(source, R.id.tv_wbfsfw_title, "field 'tvWbfsfwTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wbxz, "field 'btnWbxz' and method 'onViewClicked'");
    target.btnWbxz = Utils.castView(view, R.id.btn_wbxz, "field 'btnWbxz'", Button.class);
    viewBtnWbxz = view;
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
    WaiBuFanWei3PageActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbfw1 = null;
    target.recyclerWbfw1 = null;
    target.etNewsSearch = null;
    target.llSearch = null;
    target.tvWbfsfwTitle = null;
    target.btnWbxz = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewTvWbfw1.setOnClickListener(null);
    viewTvWbfw1 = null;
    viewBtnWbxz.setOnClickListener(null);
    viewBtnWbxz = null;
  }
}
